/*
 * Holds a countdown's length, dialog, close-button title and handler for a Runnable whose run is
 * implemented in native code; remainingTime starts equal to the given seconds.
 */
package com.android.support;

import android.app.AlertDialog;
import android.os.Handler;

// Class and field names are bound by the native implementation.
class DialogHelper$3 implements Runnable {
    final int val$seconds;
    final AlertDialog val$dialog;
    final String val$CloseBtnTitle;
    final Handler val$handler;
    /**
     * The only field that is not final, so run can change it between calls.
     */
    int remainingTime;

    DialogHelper$3(int seconds, AlertDialog dialog, String closeBtnTitle, Handler handler) {
        this.val$seconds = seconds;
        this.val$dialog = dialog;
        this.val$CloseBtnTitle = closeBtnTitle;
        this.val$handler = handler;
        this.remainingTime = seconds;
    }

    @Override
    public native void run();
}
