package com.belrator.android.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/** v1's dialog helper (in no file; written from its callers). */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** An alert with the message; the caller adds its buttons and shows it. */
    public static AlertDialog.Builder createAlertBuilder(Context context, boolean cancelable, String message) {
        return new AlertDialog.Builder(context).setCancelable(cancelable).setMessage(message);
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context, boolean cancelable, int messageId) {
        return createAlertBuilder(context, cancelable, context.getString(messageId));
    }

    /** A short snackbar with the message, on the given background colour. */
    public static void showSnackbar(CoordinatorLayout layout, int messageId, int colorId) {
        Snackbar snackbar = Snackbar.make(layout, messageId, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(layout.getContext(), colorId));
        snackbar.show();
    }
}
