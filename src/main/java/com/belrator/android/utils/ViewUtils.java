package com.belrator.android.utils;

import android.view.View;

/**
 * v1's view helpers (in no file; written from its floating-title fields' calls): a field's title
 * shows above it once it holds a value, and keeps its room while hidden so the field does not move.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void hideFloatingTitle(View titleView) {
        titleView.setVisibility(View.INVISIBLE);
    }

    public static void showFloatingTitle(View titleView) {
        titleView.setVisibility(View.VISIBLE);
    }
}
