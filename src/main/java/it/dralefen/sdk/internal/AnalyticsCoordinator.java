/*
 * Collects analytics events and schedules their upload. Each tracked event is written to storage
 * on a new background thread. A 30-second countdown then starts if GDPR consent is present and no
 * countdown is already running. When the countdown finishes, the upload service starts and the
 * countdown restarts as long as storage still reports valid events. The running flag ties
 * trackEvent and onFinish together, so only one countdown runs at a time.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.CountDownTimer;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.AnalyticsCoordinatorModule;
import it.dralefen.sdk.internal.util.Logger;

import java.util.Map;

public class AnalyticsCoordinator extends CountDownTimer {

    private static final long DURATION_MS = 30000L; // 30 seconds
    private static final long INCREMENT_MS = 10000L; // 10 seconds

    private static final String TAG = "Dralefen.Analytics";

    @DralefenInject
    public DralefenGDPRComplianceManagerImpl gdprComplianceManager;

    @DralefenInject
    public Context context;

    @DralefenInject
    public AnalyticsStorageManager storageManager;

    @DralefenInject
    public Logger dralefenLogger;

    /**
     * Set just before start() and cleared in onFinish, so events tracked during a countdown do not
     * restart it.
     */
    boolean running;

    public AnalyticsCoordinator(Context context) {
        // onTick fires every 10 seconds but does nothing; only onFinish, at 30 seconds, has an
        // effect.
        super(DURATION_MS, INCREMENT_MS);
        new DralefenInjector(context)
                .addModule(new AnalyticsCoordinatorModule())
                .inject(this);
    }

    public void trackEvent(AnalyticsEvent event) {
        dralefenLogger.d(TAG, "trackEvent: " + ((event != null) ? event.toString() : "null"));
        storeEventInBackground(event, null);
        startTimerIfConsented();
    }

    public void trackEvent(AnalyticsEvent event, Map<String, Object> lens) {
        dralefenLogger.d(TAG, "trackEvent (with params): " + ((event != null) ? event.toString() : "null"));
        storeEventInBackground(event, lens);
        startTimerIfConsented();
    }

    /**
     * If starting the service throws IllegalStateException, this cycle's upload is skipped and the
     * events stay stored.
     */
    void startUploadService(Context context) {
        try {
            AnalyticsUploadService.start(context);
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    void startTimerIfConsented() {
        if (!gdprComplianceManager.hasRequiredConsent()) {
            return;
        }
        if (!running) {
            running = true;
            start();
        }
    }

    void storeEventInBackground(final AnalyticsEvent event, final Map<String, Object> lens) {
        if (event == null) {
            return;
        }
        // background
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Null map values are skipped; every other entry becomes a custom dimension on the
                // event before it is stored.
                if (lens != null) {
                    for (String lensId : lens.keySet()) {
                        Object value = lens.get(lensId);
                        if (value != null) {
                            event.addCustomDimension(lensId, value);
                        }
                    }
                }
                storageManager.storeEvent(event);
            }
        }).start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dralefenLogger.d(TAG, "onFinish");
        running = false;
        if (context != null && storageManager.hasValidEvents()) {
            startUploadService(context);
            startTimerIfConsented();
        }
    }
}
