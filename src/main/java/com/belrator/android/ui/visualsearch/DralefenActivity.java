/*
 * Runs an image search with the dralefen SDK on a picture whose URI is passed in, then returns the
 * matching product numbers to the caller. start launches the activity for a result with the path
 * extra. onCreate opens the SDK and plays an arc animation, and the open callback records GDPR
 * consent, loads the bitmap and starts a search on the default session. searchListener collects
 * each result item's "mpn" value on success. Results go back as RESULT_OK with a "listOptionId"
 * string list, or as RESULT_CANCELED with an "errorName" of "dralefen" for open, load or start
 * failures and "product" for a failed search.
 */
package com.belrator.android.ui.visualsearch;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.views.ArcAnimations;
import com.belrator.android.views.ArcLoadingLayout;

import it.dralefen.sdk.Dralefen;
import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.DralefenSearchRequest;
import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSearchTaskListenerAdapter;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenNotOpenedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DralefenActivity extends AppCompatActivity {

    /**
     * Starts true and is not changed in this class, so the SDK is always told that GDPR compliance
     * is required and consent is set after opening.
     */
    private boolean gdprRequired = true;
    @BindView(R.id.dralefenProgress)
    ArcLoadingLayout dralefenProgress;

    /**
     * Built in setupProgressAnimation and started once in onCreate; it repeats without end, and
     * only the finished callback clears it.
     */
    ArcAnimations.ArcProgressAnimation progressAnimation;

    static {
        try {
            if (!com.appdynamics.eumagent.runtime.a_2.a) {
                com.appdynamics.eumagent.runtime.a_2.a = true;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        c_2.a(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dralefen);
        // Views must be bound before the progress animation is built, because building it reads
        // dralefenProgress.
        ButterKnife.bind(this);
        // The search itself starts from the open callback, not from here.
        openDralefen();
        setupProgressAnimation();
        startProgressAnimation();
    }

    private void openDralefen() {
        if (gdprRequired) {
            Dralefen.getInstance(this).getGDPRComplianceManager().setUserRequiresGDPRCompliance(true);
        }
        Dralefen.getInstance(this).open("YOUR_DRALEFEN_ACCOUNT_ID", "YOUR_DRALEFEN_API_KEY", "YOUR_DRALEFEN_SPACE_ID", this::onDralefenOpenResult);
    }

    private void onDralefenOpenResult(DralefenError error) {
        // An open failure returns RESULT_CANCELED with errorName "dralefen", the same as a search
        // that fails to start.
        if (error != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("errorName", "dralefen");
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();

        } else {
            if (gdprRequired) {
                // Consent is given to the policy read from the opened instance. If reading it
                // throws DralefenNotOpenedException, the search still runs.
                try {
                    DralefenPrivacyPolicy policy = Dralefen.getInstance(this).getGDPRComplianceManager().getPrivacyPolicy();
                    Dralefen.getInstance(this).getGDPRComplianceManager().setUserDidConsent(policy);

                } catch (DralefenNotOpenedException e) {
                }
            }
            searchFromPath();
        }
    }

    private void searchFromPath() {
        // The path extra set by start is parsed as a URI and the bitmap is read through the
        // content resolver. An IOException while reading ends with code 1, which means
        // RESULT_CANCELED with errorName "dralefen".
        String path = getIntent().getStringExtra("path");

        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(path));
            startSearch(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            finishWithResult(1, "dralefen");
        }
    }

    private void startSearch(Bitmap bitmap) {
        // When the session is null, nothing else happens here.
        DralefenSession session = Dralefen.getInstance(this).getDefaultSession();
        if (session != null) {
            try {
                // Any exception from starting the task is caught below, and the analytics call
                // runs only when the start returned normally.
                session.startSearchTask(new DralefenSearchRequest.Builder().bitmap(bitmap).build(), "YOUR_DRALEFEN_WORKFLOW_ID", searchListener);
                AnalyticsTracker.track(this, "DralefenImageSearch", "Request", "SearchRequest");
            } catch (Exception e) {
                e.printStackTrace();
                // Code 1 maps to RESULT_CANCELED with errorName "dralefen".
                finishWithResult(1, "dralefen");
            }
        }
    }

    private DralefenSearchTaskListenerAdapter searchListener = new DralefenSearchTaskListenerAdapter() {

        @Override
        public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.TagFound update) {
            // Each TagFound update replaces the loading text set in startProgressAnimation with
            // the analyzing text.
            dralefenProgress.setProgressText(getResources().getString(R.string.dralefen_analyzing));
        }

        @Override
        public void onDralefenSearchTaskFinished(DralefenSearchTask searchTask, DralefenSearchResponse response) {
            dralefenProgress.clearAnimation();
            // Values keep the order of results, then items. Example: results holding items
            // [{"mpn":"A"},{"x":1}] and [{"mpn":"B"}] give ["A","B"], because getString throws
            // JSONException on the item without "mpn", and that exception is logged and skips only
            // that item. Null results and null item arrays are skipped as well.
            List<String> stringsList = new ArrayList();

            if (response != null && response.getResults() != null) {
                for (int i = 0; i < response.getResults().size(); i++) {
                    if (response.getResults().get(i) != null) {
                        if (response.getResults().get(i).getItems() != null) {
                            JSONArray items = response.getResults().get(i).getItems();

                            for (int j = 0; j < items.length(); j++) {
                                try {
                                    stringsList.add(items.getJSONObject(j).getString("mpn"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // Runs only when the response and its results are non-null, and it runs even if no
                // "mpn" was collected, which passes an empty list with RESULT_OK.
                AnalyticsTracker.track(DralefenActivity.this, "DralefenImageSearch", "ImageResult", "ResultsFound");
                finishWithResult(0, stringsList);
            }

        }

        // This update and the JobCreated one below change nothing; only TagFound touches the UI.
        @Override
        public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.ResultsReceived update) {
        }

        @Override
        public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.JobCreated update) {
        }

        @Override
        public void onDralefenSearchTaskFailed(DralefenSearchTask searchTask, List<DralefenError> errors) {
            AnalyticsTracker.track(DralefenActivity.this, "DralefenImageSearch", "ImageResult", "NotFound");
            // A failed search returns RESULT_CANCELED with errorName "product", whatever the
            // errors list holds.
            finishWithResult(2, "product");
        }
    };

    private void setupProgressAnimation() {
        // The second argument evaluates to 13140 in integer arithmetic (360 / 2 = 180, times 73).
        // The animation targets the arc view held by dralefenProgress, so the views must already
        // be bound.
        progressAnimation = new ArcAnimations.ArcProgressAnimation(dralefenProgress.getDralefenArcProgress(), 360 / 2 * 73, 13050);
        // One cycle lasts 50 seconds and repeats without limit.
        progressAnimation.setDuration(50000L);
        progressAnimation.setRepeatCount(Animation.INFINITE);
    }

    private void startProgressAnimation() {
        // LAYER_TYPE_NONE draws the view without an offscreen layer while it animates.
        dralefenProgress.setLayerType(View.LAYER_TYPE_NONE, null);
        dralefenProgress.startAnimation(progressAnimation);
        dralefenProgress.setProgressText(getResources().getString(R.string.dralefen_loading));
    }

    /**
     * 40201 is the request code the calling activity sees in onActivityResult. path must be a URI
     * string that the content resolver can open.
     */
    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, DralefenActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, 40201);
    }

    /**
     * Code 0 expects the collected ArrayList<String> and sets RESULT_OK with "listOptionId". Codes
     * 1 and 2 expect a String and set RESULT_CANCELED with "errorName". If the cast or the type
     * check fails, or the code is unknown, no result is set and the caller gets RESULT_CANCELED
     * with no data.
     */
    private void finishWithResult(int resultCode, Object Message) {
        Intent resultIntent = new Intent();
        switch (resultCode) {
            case 0:
                try {
                    resultIntent.putExtra("listOptionId", (ArrayList<String>) Message);
                    setResult(Activity.RESULT_OK, resultIntent);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                if (Message instanceof String) {
                    resultIntent.putExtra("errorName", (String) Message);
                    setResult(Activity.RESULT_CANCELED, resultIntent);
                }
                break;
            case 2:
                if (Message instanceof String) {
                    resultIntent.putExtra("errorName", (String) Message);
                    setResult(Activity.RESULT_CANCELED, resultIntent);
                }
                break;
        }

        // Runs for every code, so each call ends the activity.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        c_2.a(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        c_2.a(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        c_2.e(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        c_2.c(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        c_2.f(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        c_2.b(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        c_2.a(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        c_2.d(this);
        super.onStop();
    }
}
