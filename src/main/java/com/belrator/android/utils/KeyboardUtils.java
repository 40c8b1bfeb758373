package com.belrator.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** v1's device helper (in no file; written from its callers). */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void dialPhone(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void callPhone(Activity activity, String phoneNumber) {
        dialPhone(activity, phoneNumber);
    }

    /** Opens the map app at a geo: URI. */
    public static void openMap(Activity activity, String geoUri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
    }

    /** Opens the system's settings page of this app (where the user grants a denied permission). */
    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        hideKeyboardFrom(activity, activity.getCurrentFocus());
    }

    /** Hides the soft keyboard that the view's window shows. */
    public static void hideKeyboardFrom(Activity activity, View view) {
        if (activity == null || view == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
