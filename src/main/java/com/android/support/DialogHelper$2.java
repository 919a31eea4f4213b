package com.android.support;

import android.content.DialogInterface;

// Class name is bound by the native implementation.
class DialogHelper$2 implements DialogInterface.OnClickListener {
    /**
     * Holds no fields, so the native onClick has only the dialog and which.
     */
    @Override
    public native void onClick(DialogInterface dialog, int which);
}
