package com.belrator.android.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt_SearchWithSpeechActivity's injection step: once a context is available, the activity
 * component injects the activity, at most once.
 */
final class SearchWithSpeechContextListener implements OnContextAvailableListener {
    private final Hilt_SearchWithSpeechActivity activity;

    SearchWithSpeechContextListener(Hilt_SearchWithSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((SearchWithSpeechActivity_GeneratedInjector) activity.generatedComponent())
                    .injectSearchWithSpeechActivity((SearchWithSpeechActivity) activity);
        }
    }
}
