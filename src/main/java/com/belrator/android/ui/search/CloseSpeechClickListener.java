package com.belrator.android.ui.search;

import android.view.View;

/** The voice search screen's close image (in no file; written from its caller): closes the screen. */
final class CloseSpeechClickListener implements View.OnClickListener {
    private final SearchWithSpeechActivity activity;

    CloseSpeechClickListener(SearchWithSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
