package com.belrator.android.utils;

import com.belrator.android.R;

import java.util.Collection;

/** v1's small value helpers (in no file; written from their callers). */
public final class ListUtils {

    private ListUtils() {
    }

    /** A list that is missing counts as empty. */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** A flag that may be missing counts as false. */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** A screen opened from a deep link closes (the close icon); one opened in the app goes back. */
    public static int getNavigationIcon(boolean fromDeeplink) {
        return fromDeeplink ? R.drawable.icn_kapat : R.drawable.icon_geri;
    }
}
