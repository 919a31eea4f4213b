package com.android.support;

import android.content.Context;
import android.content.DialogInterface;

// Class and field names are bound by the native implementation.
class DialogHelper$1 implements DialogInterface.OnClickListener {
    final Context val$context;
    /**
     * Both values are fixed at construction and read only by the native onClick.
     */
    final String val$url;

    /**
     * The native code constructs this listener with the context and URL it binds.
     */
    DialogHelper$1(Context context, String url) {
        this.val$context = context;
        this.val$url = url;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
