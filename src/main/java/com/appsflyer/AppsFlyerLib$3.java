/*
 * Merges key-value results into a map it shares with its creator, stores that map as JSON under
 * "deeplinkAttribution" while the weakly held context survives, then hands it to
 * AppsFlyerLib.access$5300. On error it caches the map unchanged and reports the message, but only
 * when AppsFlyerLib.ˏॱ is set.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements t.d
{
    private Map val$data;
    private WeakReference val$ctx;
    private AppsFlyerLib this$0;

    AppsFlyerLib$3(AppsFlyerLib this$0, final Map val$data, final WeakReference val$ctx) {
        this.this$0 = this$0;
        this.val$data = val$data;
        this.val$ctx = val$ctx;
    }

    @Override
    public void ˋ(final Map<String, String> map) {
        // Incoming keys overwrite same-named entries already in the shared map.
        for (final String key : map.keySet()) {
            this.val$data.put(key, map.get(key));
        }
        this.cacheAttribution(this.val$data);
        AppsFlyerLib.access$5300(this.val$data);
    }

    @Override
    public void ˊ(final String error) {
        // Without this listener, the error is dropped and nothing is cached.
        if (AppsFlyerLib.ˏॱ != null) {
            this.cacheAttribution(this.val$data);
            AppsFlyerLib.ˏॱ.onAttributionFailure(error);
        }
    }

    // Stores the attribution data as JSON while the context is still alive.
    private void cacheAttribution(final Map<String, String> map) {
        if (this.val$ctx.get() != null) {
            AppsFlyerLib.access$5000((Context)this.val$ctx.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
}
