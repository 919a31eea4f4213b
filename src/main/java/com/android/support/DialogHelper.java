/*
 * Declares native entry points for a link dialog, a countdown and URL opening; the static block
 * loads the dialoghelper library when the class is initialized, before any of them can run.
 */
package com.android.support;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
    static {
        // If this library fails to load, each native method here throws UnsatisfiedLinkError when
        // called.
        System.loadLibrary("dialoghelper");
    }

    private static native void startCountdown(AlertDialog dialog, String closeBtnTitle, int seconds);

    public static native void showDialogWithLink(
            Context context,
            String title,
            String message,
            String link,
            String closeBtnTitle,
            int closeBtnShowTime,
            String targetUrl
    );

    public static native void openUrlSafely(Context context, String url);
}
