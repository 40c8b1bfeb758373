package com.belrator.android.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/** v1's dialog helper (in no file; written from its callers). */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** An alert with the message; the caller adds its buttons and shows it. */
    public static AlertDialog.Builder createAlertBuilder(Context context, boolean cancelable, String message) {
        return new AlertDialog.Builder(context).setCancelable(cancelable).setMessage(message);
    }
}
