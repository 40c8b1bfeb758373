package com.belrator.android.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * The voice search screen's recognizer listener (in no file; written from its caller and from
 * v2's home screen, which reads the words under "SPEECH_QUERY" from the screen's result): the
 * first recognized phrase shows on the screen and becomes the result, and the screen's timer
 * closes it two seconds later. The bars rest when speech ends or fails.
 */
final class SpeechRecognitionListener implements RecognitionListener {
    private final SearchWithSpeechActivity activity;

    SpeechRecognitionListener(SearchWithSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> phrases = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (phrases == null || phrases.isEmpty()) return;
        activity.resultText.setText(phrases.get(0));
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SPEECH_QUERY", phrases.get(0)));
        activity.timer.start();
    }

    @Override
    public void onEndOfSpeech() {
        rest();
    }

    @Override
    public void onError(int error) {
        rest();
    }

    private void rest() {
        activity.recognitionProgressView.j = false;
        activity.recognitionProgressView.b();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
