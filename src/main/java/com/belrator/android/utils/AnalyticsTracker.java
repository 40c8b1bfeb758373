package com.belrator.android.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * v1's analytics: an event's category, action and label, logged on Firebase Analytics.
 */
public class AnalyticsTracker {

    public static void track(Context context, String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        FirebaseAnalytics.getInstance(context).logEvent(category, params);
    }
}
