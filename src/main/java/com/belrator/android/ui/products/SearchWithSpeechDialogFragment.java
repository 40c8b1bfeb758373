/*
 * Full-screen dialog that records speech and passes the recognised text to a KeywordListener, then
 * closes. When the view is created it sets texts and colours and checks that one specific package
 * is installed and enabled. If it is, the dialog checks the record-audio permission and wires the
 * buttons; if not, onResume shows an alert whose OK button closes the dialog. Each search click
 * rebuilds the SpeechRecognizer after a short delay and listens with partial results on. The
 * dialog closes on a final result, or when a partial result ends with the trigger word. onPause
 * returns the views to idle and releases the recognizer and any pending handler callbacks.
 */
package com.belrator.android.ui.products;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.belrator.android.R;
import com.belrator.android.core.BaseDialogFragment;
import com.belrator.android.search.voice.listener.KeywordListener;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.PermissionUtils;

import logging.util.AppLogger;

import java.util.ArrayList;

public class SearchWithSpeechDialogFragment extends BaseDialogFragment {

    /**
     * Set in init when the package lookup fails; onResume reads it to decide whether to show the
     * disabled-feature alert.
     */
    private boolean googleSearchDisabled = false;
    /**
     * Keeps onResume from stacking a second alert while one is open; the alert's dismiss listener
     * clears it, so the next resume can show it again.
     */
    private boolean dialogShown = false;
    /**
     * A new instance is made for each listening session; releaseRecognizer sets this to null.
     */
    private SpeechRecognizer speechRecognizer;
    private KeywordListener keywordListener;
    /**
     * Created on each permitted search click; releaseRecognizer clears its queued callbacks so a
     * pending restart or start cannot run after pause.
     */
    private Handler handler;

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.txtSpeechRecognitionInfo)
    TextView tvSpeechRecognitionInfo;
    @BindView(R.id.rpvSpeechRecognizerAnimationView)
    RecognitionProgressView animationView;
    @BindView(R.id.btnSearchWithSpeech)
    FrameLayout btnSearchWithSpeech;
    @BindView(R.id.tvSpeedSearchInfo)
    TextView tvSpeedSearchInfo;
    Unbinder unbinder;
    /**
     * Five entries each, one per bar, matching the five bar heights set in configureAnimationView.
     */
    private int[] idleColors;
    private int[] listeningColors;


    /**
     * The listener is stored only on this instance and is not written to the arguments bundle.
     */
    public static SearchWithSpeechDialogFragment newInstance(KeywordListener keywordListener) {
        SearchWithSpeechDialogFragment fragment = new SearchWithSpeechDialogFragment();
        fragment.keywordListener = keywordListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if(dialog.getWindow() != null) {
            // requestFeature has to run before the dialog gets its content view, so it is done
            // here rather than in onStart.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT > 21) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        if(window != null) {
            // The dialog fills the whole screen; the semi-transparent background keeps the screen
            // behind it visible.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent_black));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so any callback that runs later must check for null, as
        // onError does.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_search_with_speech, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        
        init();
    }

    private void init() {
        initTexts();
        initColors();

        // When the package check fails, no click listeners are set and the buttons do nothing; the
        // alert from onResume is then the only way out.
        if (isGoogleSearchEnabled()) {
            checkRecordPermission();
            setClickListeners();
        } else {
            googleSearchDisabled = true;
        }
    }


    private boolean isGoogleSearchEnabled() {
        
        if(getContext() != null) {

            try {
                PackageManager pm = getContext().getPackageManager();

                // Throws NameNotFoundException when the package is not installed, which the catch
                // turns into false; an installed but disabled package gets past this call and is
                // rejected by the enabled flag below.
                pm.getPackageInfo("com.google.android.googlequicksearchbox", 0);

                ApplicationInfo info = pm.getApplicationInfo("com.google.android.googlequicksearchbox", 0);

                return info.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }else {
            return false;
        }
        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            dismiss();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (googleSearchDisabled && !dialogShown) {
            // Runs on every resume while the feature is off, but dialogShown limits it to one open
            // alert at a time.
            AlertDialog.Builder dialogBuilder = DialogUtils.createAlertDialogBuilder(getContext(), false, R.string.speech_search_feature_disabled);

            dialogBuilder.setPositiveButton(android.R.string.ok, (di, i) -> onOkClicked(di, i));
            dialogBuilder.setOnDismissListener(di -> onDialogDismissed(di));
            dialogBuilder.show();
            dialogShown = true;
        }
    }

    private void onOkClicked(DialogInterface di, int i) {
        dismiss();
    }

    private void onDialogDismissed(DialogInterface di) {
        dialogShown = false;
    }

    private void initTexts() {
        tvTitleToolbar.setText(getString(R.string.speech_search_with_speech));
        tvSpeedSearchInfo.setText(getString(R.string.speech_search_with_search_command));
    }

    private void initColors() {
        Context context = getContext();
        idleColors = new int[]{ContextCompat.getColor(context,
                android.R.color.white), ContextCompat.getColor(context,
                android.R.color.white),
                ContextCompat.getColor(context,
                        android.R.color.white),
                ContextCompat.getColor(context,
                        android.R.color.white),
                ContextCompat.getColor(context,
                        android.R.color.white)};

        listeningColors = new int[]{ContextCompat.getColor(context,
                R.color.c_ed5108),
                ContextCompat.getColor(context,
                        R.color.c_ed5108),
                ContextCompat.getColor(context,
                        R.color.c_ed5108),
                ContextCompat.getColor(context,
                        R.color.c_ed5108),
                ContextCompat.getColor(context,
                        R.color.c_ed5108)};
    }

    private void setClickListeners() {
        com.appdynamics.eumagent.runtime.c_2.a(btnSearchWithSpeech, (View.OnClickListener) view -> onSearchClicked(view));
        com.appdynamics.eumagent.runtime.c_2.a(btnBack, (View.OnClickListener) view -> onBackClicked(view));
    }

    private void onSearchClicked(View view) {
        // Without the permission a click does nothing, so the button depends on
        // checkRecordPermission or the permission callback having succeeded.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            handler = new Handler();
            // Two 100 ms steps run before listening starts: this one rebuilds the recognizer, and
            // restartRecognizerDelayed posts the next one.
            handler.postDelayed(this::restartRecognizerDelayed, 100);

        }
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    private void checkRecordPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // When access is missing, the button stays disabled until onRequestPermissionsResult
            // receives a grant and startRecognitionFlow enables it again through resetIdleState.
            if (PermissionUtils.hasPermission(getContext())) {
                startRecognitionFlow();
            } else {
                btnSearchWithSpeech.setEnabled(false);
                if(getActivity() != null) {
                    // Request permission
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                            40123);
                }
            }
        } else {
            startRecognitionFlow();
        }

    }

    private void startRecognitionFlow() {
        // The order matters: the view is styled first, then given a recognizer and listener, then
        // set to idle, which enables the search button.
        configureAnimationView();
        createSpeechRecognizer();
        resetIdleState();
    }

    private void configureAnimationView() {
        animationView.setColors(idleColors);
        // Five heights, one per colour in idleColors and listeningColors.
        animationView.setBarMaxHeightsInDp(new int[]{27, 35, 21, 43, 27});
        animationView.setCircleRadiusInDp(4);
        animationView.setSpacingInDp(8);
        animationView.setIdleStateAmplitudeInDp(2);
        animationView.setRotationRadiusInDp(15);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 40123: {
                // An empty grantResults array, which the platform gives when the request is
                // interrupted, is treated as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted.
                    startRecognitionFlow();
                } else {
                    // User refused to grant permission.
                    showPermissionDeniedDialog(getString(R.string.speech_need_record_audio_permission));
                }
            }
        }
    }

    private void showPermissionDeniedDialog(String message) {
        AlertDialog.Builder dialogBuilder = DialogUtils.createAlertBuilder(getContext(), true, message);
        dialogBuilder.setNegativeButton(R.string.cancel, (di, i) -> onPermissionDialogCancelled(di, i));
        dialogBuilder.setPositiveButton(getString(R.string.speech_search_with_speech_permission_settings), (di, i) -> onOpenSettingsClicked(di, i));
        dialogBuilder.show();

    }

    private void onPermissionDialogCancelled(DialogInterface dialog, int id) {
        dismiss();
        dismiss();
    }

    private void onOpenSettingsClicked(DialogInterface dialog, int id) {
        if(getActivity() != null) {
            // Hides the keyboard if the fragment is still attached, then closes the dialog; no
            // other screen is started here.
            KeyboardUtils.hideKeyboard(getActivity());
        }

        dismiss();
    }

    private void createSpeechRecognizer() {
        if (SpeechRecognizer.isRecognitionAvailable(getContext())) {
            if (speechRecognizer != null) {
                // Errors from destroying the old instance are only logged, and finally clears the
                // reference whether or not destroy throws.
                try {
                    speechRecognizer.destroy();
                } catch (Throwable e) {
                    // ignore error
                    AppLogger.log("Non-Fatal error while destroying speech. " + e.getMessage());

                } finally {
                    speechRecognizer = null;

                }
            }

        }
        // Runs whether or not recognition is reported as available.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        animationView.setSpeechRecognizer(speechRecognizer);


        // The listener is registered through the animation view, which was given this recognizer
        // just above, so the view and the results handling share one listener.
        RecognitionListenerAdapter listener = new RecognitionListenerAdapter() {
            @Override
            public void onError(int errorCode) {
                // Both fields can already be null if the recognizer was released or the views were
                // unbound before the error arrived.
                if(speechRecognizer != null && animationView != null) {
                    showRecognitionError();
                    super.onError(errorCode);
                }
            }
            
            

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> listResults = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                if (listResults != null && listResults.size() >= 1) {

                    // Only the first, highest-ranked candidate is used; an empty or missing list
                    // shows the error state instead.
                    keywordListener.onKeywordDetected(listResults.get(0));
                    dismiss();
                } else {
                    showRecognitionError();
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                StringBuilder partialResult = new StringBuilder();
                String[] searchArray = null;

                ArrayList<String> listResults = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                if (listResults != null && listResults.size() >= 1) {

                    AppLogger.log("searchText :" + listResults.get(0));

                    if (!TextUtils.isEmpty(listResults.get(0))) {

                        tvSpeechRecognitionInfo.setText(listResults.get(0));
                        // Example: "red shoes ara" splits into three words; "red" starts the
                        // builder, " shoes" is appended, and "ara" as the last word sets
                        // callSearch, so "red shoes" is sent. If "ara" appears in the middle, it
                        // is dropped and no search starts.
                        searchArray = listResults.get(0).split(" "); //split text to words
                        boolean callSearch = false;
                        // the word "ara" is dropped; when it is the last word, the search starts at once
                        for (int i = 0; i < searchArray.length; i++) {

                            if (searchArray[i].equals("ara")) {
                                searchArray[i] = "";
                                // Only the trigger word in last place starts the search; earlier
                                // partial results only update the text shown on screen.
                                if (i == searchArray.length - 1)
                                    callSearch = true;
                            } else {
                                if (i == 0) {
                                    partialResult = new StringBuilder(searchArray[i]);
                                } else {
                                    partialResult.append(" ").append(searchArray[i]);
                                }
                            }
                        }

                        if (callSearch) {
                            keywordListener.onKeywordDetected(partialResult.toString());
                            dismiss();
                        }
                    }
                }else {

                    showRecognitionError();
                }
            }

            @Override
            public void onEndOfSpeech() {
                super.onEndOfSpeech();
            }
        };

        animationView.setRecognitionListener(listener);
    }

    /**
     * Same view reset as resetIdleState, except that it shows the not-understood message and
     * leaves the hint text visible.
     */
    private void showRecognitionError() {
        animationView.setColors(idleColors);
        animationView.b();
        animationView.a();
        btnSearchWithSpeech.setEnabled(true);
        tvSpeechRecognitionInfo.setText(getString(R.string.speech_i_am_sorry_didnt_understand));
        tvSpeedSearchInfo.setVisibility(View.VISIBLE);
    }

    private void restartRecognizerDelayed() {
        createSpeechRecognizer();
        // Reuses the handler created in onSearchClicked, so releaseRecognizer can cancel this
        // second step as well.
        handler.postDelayed(this::startListening, 100);
    }

    private void startListening() {
        animationView.b();
        animationView.a();
        // The listening colours, a disabled button and the listening text show the session is
        // running until a result, an error or pause resets them.
        animationView.setColors(listeningColors);
        btnSearchWithSpeech.setEnabled(false);
        tvSpeedSearchInfo.setVisibility(View.VISIBLE);
        tvSpeechRecognitionInfo.setText(getString(R.string.speech_we_are_listening_you));


        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "tr_TR");
        // Partial results must stay on, because trigger-word detection in onPartialResults depends
        // on them.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        speechRecognizer.startListening(intent);

    }

    @Override
    public void onPause() {

        // The views are reset before the recognizer is released, so a resumed dialog starts idle
        // with the button enabled.
        resetIdleState();
        releaseRecognizer();

        super.onPause();
    }

    private void releaseRecognizer() {
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.cancel();
            try {
                speechRecognizer.destroy();
            } catch (Exception e) {
                // A failed destroy closes the whole dialog, but the reference is still set to null
                // below.
                dismiss();
            }
            speechRecognizer = null;
        }

        if (handler != null) {
            // A null token removes every queued callback and message, including a pending
            // restartRecognizerDelayed or startListening.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void resetIdleState() {
        animationView.b();
        animationView.a();
        animationView.setColors(idleColors);

        tvSpeechRecognitionInfo.setText(getString(R.string.speech_press_button_and_say_something));
        // Re-enables the button that checkRecordPermission disabled or that startListening
        // disabled during a session.
        btnSearchWithSpeech.setEnabled(true);
        tvSpeedSearchInfo.setVisibility(View.GONE);
    }
}
