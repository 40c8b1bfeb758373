package com.belrator.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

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
}
