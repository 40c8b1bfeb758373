package com.belrator.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** v1's device helper (in no file; written from its callers). */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void dialPhone(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
