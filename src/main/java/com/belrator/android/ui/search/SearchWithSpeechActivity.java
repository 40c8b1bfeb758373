/*
 * Full-screen voice search. onCreate creates a SpeechRecognizer, attaches it to a
 * RecognitionProgressView whose five bars share one color, and routes recognition events to a
 * SpeechRecognitionListener. It then either starts listening right away if RECORD_AUDIO is held,
 * or requests that permission first. onRequestPermissionsResult re-checks the permission and
 * starts listening once it is granted. onDestroy releases the recognizer, and a two-second
 * CountDownTimer closes the screen when it runs out.
 */
package com.belrator.android.ui.search;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.belrator.android.R;

public class SearchWithSpeechActivity extends Hilt_SearchWithSpeechActivity {

    public SpeechRecognizer speechRecognizer;
    public RecognitionProgressView recognitionProgressView;
    public AppCompatImageView closeButton;
    public TextView resultText;
    public static final int defaultValue = 0;

    /**
     * Does nothing on each one-second tick; only onFinish acts, finishing the activity 2000 ms
     * after start is called.
     */
    public CountDownTimer timer = new CountDownTimer(2000, 1000) {
        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            finish();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_with_speech);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognitionProgressView = findViewById(R.id.recognition_view);
        closeButton = findViewById(R.id.close_speech_search);

        // startListening later replaces this handler with one that simply finishes the activity.
        closeButton.setOnClickListener(new CloseSpeechClickListener(this));

        resultText = findViewById(R.id.tv_query_result);
        recognitionProgressView.setSpeechRecognizer(speechRecognizer);
        recognitionProgressView.setRecognitionListener(new SpeechRecognitionListener(this));

        int[] colors = {
                ContextCompat.getColor(this, R.color.lcwBlue),
                ContextCompat.getColor(this, R.color.lcwBlue),
                ContextCompat.getColor(this, R.color.lcwBlue),
                ContextCompat.getColor(this, R.color.lcwBlue),
                ContextCompat.getColor(this, R.color.lcwBlue)
        };
        recognitionProgressView.setColors(colors);
        // Without RECORD_AUDIO nothing is started here; the outcome of the request, sent with
        // request code 1, arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, a toast appears before the permission is
            // requested again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                Toast.makeText(this, "Requires RECORD_AUDIO permission", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        1);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        1);
            }
        } else {
            startListening();
        }
    }
    /**
     * Starts the progress animation and a free-form recognition session tagged with this package,
     * and switches the close button to a plain finish; the view and recognizer are null-checked
     * before use.
     */
    public final void startListening() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (recognitionProgressView != null)
            recognitionProgressView.play();
        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (speechRecognizer != null)
            speechRecognizer.startListening(recognizerIntent);
    }

    @Override
    public void onDestroy() {
        // The recognizer is released before the superclass teardown runs.
        if (speechRecognizer != null)
            speechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the grant state from the system rather than from grantResults, and does not check
        // requestCode, so any permission result starts listening once RECORD_AUDIO is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            startListening();
        }
    }

}
