/*
 * Uploads stored analytics events in the background when started through start. onCreate injects
 * the publisher, the consent manager, the logger and the storage manager. If consent is present,
 * onHandleIntent takes every pending batch from storage, wraps each one in an AnalyticsMessage
 * with session data and publishes it. Each batch is then deleted or requeued according to the
 * result. Invalid events are purged at the end of every run that has consent.
 */
package it.dralefen.sdk.internal;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.AnalyticsUploadServiceModule;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsUploadService extends IntentService {

    // Constants ------------------------------------------------------------------------------------------------------

    private static final String TAG = "Dralefen.Analytics";

    // Dependencies ---------------------------------------------------------------------------------------------------

    @DralefenInject public BaseEventPublisher publisher;
    @DralefenInject public DralefenGDPRComplianceManagerImpl gdprComplianceManager;
    @DralefenInject public Logger dralefenLogger;
    @DralefenInject public AnalyticsStorageManager storageManager;

    // Public interface -----------------------------------------------------------------------------------------------

    static void start(Context context) {
        // IntentService queues each start request and handles them one at a time on its worker
        // thread, so repeated calls do not run uploads in parallel.
        Intent intent = new Intent(context, AnalyticsUploadService.class);
        context.startService(intent);
    }

    // Construction and initialization --------------------------------------------------------------------------------

    public AnalyticsUploadService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Dependencies must be injected before dralefenLogger or any other field is used.
        new DralefenInjector(this)
                .addModule(new AnalyticsUploadServiceModule())
                .inject(this);
        dralefenLogger.d(TAG, "onCreate");
    }

    // IntentService --------------------------------------------------------------------------------------------------

    @Override
    protected void onHandleIntent(Intent intent) {
        dralefenLogger.d(TAG, "onHandleIntent");

        // Early exit on GDPR violation.
        if (!gdprComplianceManager.hasRequiredConsent()) {
            // Without consent nothing is sent, marked or deleted, and the events stay in storage.
            return;
        }

        // Do long-running work in background thread as it does network calls
        List<List<AnalyticsEvent>> batches = takeBatches();
        for (List<AnalyticsEvent> batch : batches) {
            AnalyticsMessage message = new AnalyticsMessage(batch)
                    .buildSessionData(this);

            boolean success = publisher.publish(message);
            if (success) {
                storageManager.deleteEvents(batch);
            } else {
                storageManager.incrementFailCount(batch);
                storageManager.updateStatus(batch, false);
            }

        }

        storageManager.deleteInvalidEvents();
    }

    // Protected interface --------------------------------------------------------------------------------------------

    List<List<AnalyticsEvent>> takeBatches() {
        // Keeps reading as long as a read returns a full MAX_SIZE_EVENT_QUEUE events. If getEvents
        // gives 1000, then 1000, then 300 events, three batches are taken. An empty or null result
        // ends the loop without adding a batch.
        List<List<AnalyticsEvent>> batches = new ArrayList<>();
        int count;
        do {
            List<AnalyticsEvent> batch = storageManager.getEvents();
            count = batch != null ? batch.size() : 0;
            if (count > 0) {
                storageManager.updateStatus(batch, true);
                batches.add(batch);
            }
        } while (count >= AnalyticsMessage.MAX_SIZE_EVENT_QUEUE);
        return batches;
    }
}
