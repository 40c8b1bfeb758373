package com.belrator.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** v1's permission helper (in no file; written from its callers). */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the app may record audio, which the voice search needs. */
    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
