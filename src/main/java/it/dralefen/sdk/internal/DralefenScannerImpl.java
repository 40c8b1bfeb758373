/*
 * Feeds camera preview frames to local detectors and turns their results into a search on the
 * session. resume queues a buffer and registers this object as the buffered preview callback. For
 * each frame, when no search is running and the scanner isn't suspended, it sets searchInProgress
 * and runs a LocalDetectorTask, whose results come back through onLocalDetectorResultsReceived.
 * That method either clears the flag (cooldown, no results, error) or plays a notification and
 * starts a search task. The flag is cleared once the task finishes, and the finish time starts the
 * cooldown.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenLensSettings;
import it.dralefen.sdk.DralefenScanner;
import it.dralefen.sdk.DralefenSearchRequest;
import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSearchTaskListenerAdapter;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.exception.DralefenException;
import it.dralefen.sdk.exception.DralefenInvalidSessionException;
import it.dralefen.sdk.exception.DralefenSearchTaskBuilderException;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.lens.DetectorResult;
import it.dralefen.sdk.internal.lens.LocalDetectorNotificationController;
import it.dralefen.sdk.internal.lens.LocalDetectorResultListener;
import it.dralefen.sdk.internal.lens.LocalDetectorTask;
import it.dralefen.sdk.internal.lens.DralefenDetector;
import it.dralefen.sdk.internal.modules.DralefenScannerModule;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DralefenScannerImpl implements Camera.PreviewCallback, DralefenScanner, LocalDetectorResultListener {

    /**
     * Wait after a finished search, in milliseconds, that isInCooldown uses when the cooldown
     * field is null.
     */
    private static final long DEFAULT_COOLDOWN_MS = 3000;
    private static final String TAG = "Dralefen.Scanner";

    @DralefenInject
    public Context context;

    @DralefenInject
    public Logger dralefenLogger;

    @DralefenInject
    public EventReporter eventReporter;

    @DralefenInject
    public LocalDetectorNotificationController notificationController;

    private final String id;
    private final Workflow workflow;
    private final Camera camera;
    private final DralefenSession session;

    private Camera.PreviewCallback passthroughPreviewCallback;

    /**
     * Stays null until the first search finishes, and while null no cooldown applies.
     */
    private Long lastResultTimestamp;
    private Long cooldown;

    private byte[] previewBuffer;
    private int previewBufferSize;

    private List<DralefenDetector> detectors;

    /**
     * Set when detection starts on a frame and cleared only by the result or finish callbacks, so
     * at most one detection or search runs at a time.
     */
    boolean searchInProgress;
    boolean suspended;

    DralefenScannerImpl(final DralefenSession session,
                     final Camera camera,
                     final Context context,
                     final DralefenLensSettings settings,
                     final String id,
                     final Workflow workflow) {
        this.session = session;
        this.camera = camera;

        this.id = id;
        this.workflow = workflow;

        // The context field is filled by injection, and the constructor's context argument serves
        // only to build the injector.
        new DralefenInjector(context).addModule(new DralefenScannerModule(settings)).inject(this);
    }

    @Override
    public String getLensId() {
        return id;
    }

    @Override
    public DralefenSession getSession() {
        return session;
    }

    @Override
    public boolean isSuspended() {
        return suspended;
    }

    @Override
    public void setPreviewCallback(final Camera.PreviewCallback previewCallback) {
        this.passthroughPreviewCallback = previewCallback;
    }

    @Override
    public void resume() throws RuntimeException {
        // Width times height times the format's bits per pixel. For example, a 640×480 preview in
        // a format reporting 12 bits per pixel yields 3,686,400.
        previewBufferSize = computePreviewBufferSize();
        previewBuffer = new byte[previewBufferSize];

        // The camera delivers a frame only into a queued buffer, which is why onPreviewFrame
        // re-adds this one each time.
        camera.addCallbackBuffer(previewBuffer);
        camera.setPreviewCallbackWithBuffer(this);

        suspended = false;

        // Paired with the release call in suspend.
        notificationController.init();
    }

    @Override
    public void suspend() throws RuntimeException {
        // Set before the callback is cleared, so a frame that is already being delivered skips
        // detection.
        suspended = true;

        camera.setPreviewCallback(null);

        previewBuffer = null;

        notificationController.release();
    }

    @Override
    public void onLocalDetectorResultsReceived(final List<DetectorResult> results) {
        dralefenLogger.d(TAG, "onLocalDetectorResultsReceived");
        // While the cooldown holds, or when there are no results, the results are dropped and the
        // flag is cleared so the next frame can run detection.
        if (isInCooldown() || results == null || results.isEmpty()) {
            searchInProgress = false;
        }
        else {
            try {
                notificationController.playNotification();
                // The flag stays set on success until onDralefenSearchTaskFinished clears it.
                startSearch(results);
            } catch (DralefenException e) {
                dralefenLogger.e(TAG, "onLocalDetectorResultsReceived", e);
                // A failure to build the request or an invalid session would otherwise leave the
                // flag set and block detection on every later frame.
                searchInProgress = false;
            }
        }
    }

    public void onDralefenSearchTaskFinished(DralefenSearchTask task, DralefenSearchResponse result) {
        dralefenLogger.d(TAG, "onTaskCompleted");

        // Records the moment that isInCooldown measures the cooldown from.
        lastResultTimestamp = System.currentTimeMillis();
        searchInProgress = false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (!searchInProgress && !suspended) {
            if (detectors != null && !detectors.isEmpty()) {
                // Call detectors and perform detection if there are detectors and no search running
                searchInProgress = true;
                // The frame size is read from the camera's current parameters for each frame.
                final int width = camera.getParameters().getPreviewSize().width;
                final int height = camera.getParameters().getPreviewSize().height;
                // This object is passed as the listener, so detector output reaches
                // onLocalDetectorResultsReceived.
                final LocalDetectorTask localDetectorTask = new LocalDetectorTask(detectors,
                        this, data, width, height);

                localDetectorTask.processFrameData();
            }
        }
        // Passthrough to delegate
        if (passthroughPreviewCallback != null) {
            passthroughPreviewCallback.onPreviewFrame(data, camera);
        }

        // Requeuing the buffer keeps frames arriving, since one buffer is in use.
        camera.addCallbackBuffer(previewBuffer);
    }

    void addDetector(final DralefenDetector detector) {
        if (detectors == null) {
            detectors = new ArrayList<>();
        }
        detectors.add(detector);
    }

    boolean isInCooldown() {
        if (lastResultTimestamp != null) {
            final long current = System.currentTimeMillis();
            final long cooldown = this.cooldown != null ? this.cooldown : DEFAULT_COOLDOWN_MS;

            // With a finish at 10,000 ms and the 3000 ms default, a check at 12,500 gives 9,500 ≤
            // 10,000, so it is in cooldown. At 13,000 it is still in cooldown, because the bound
            // is inclusive. At 13,001 it gives 10,001, which is past the bound, so the cooldown
            // has ended.
            return (current - cooldown) <= lastResultTimestamp;
        }
        return false;
    }

    int computePreviewBufferSize() {
        final int bitsPerPixel = ImageFormat.getBitsPerPixel(camera.getParameters().getPreviewFormat());

        return camera.getParameters().getPreviewSize().height *
                camera.getParameters().getPreviewSize().width *
                bitsPerPixel;
    }

    void startSearch(final List<DetectorResult> results) throws DralefenSearchTaskBuilderException, DralefenInvalidSessionException {
        final DralefenSearchRequest.Builder builder = new DralefenSearchRequest.Builder();

        // Null results, empty values and null types are skipped. Only BARCODE and IMAGE_MATCH
        // values go into the request, and each one added is also reported as a success event.
        for (final DetectorResult result : results) {
            if (result == null) {
                continue;
            }
            final String value = result.getValue();
            if (!TextUtils.isEmpty(value)) {
                final DetectorResult.DetectorResultType detectorType = result.getDetectorType();
                if (detectorType == null) {
                    continue;
                }
                switch (detectorType) {
                    case BARCODE:
                        builder.barcode(value);
                        eventReporter.track(LocalDetectionDescriptor.createBarcodeScanSuccess());
                        continue;
                    case IMAGE_MATCH:
                        builder.imageMatch(value);
                        eventReporter.track(LocalDetectionDescriptor.createImageMatchSuccess());
                        continue;
                    default:
                        continue;
                }
            }
        }
        // The session's default search parameters are attached to every request.
        final DralefenSearchRequest request = builder.searchParameters(
                session.getDefaultSearchParameters()
        ).build();

        // The anonymous adapter forwards completion to this scanner, which clears searchInProgress
        // and starts the cooldown.
        session.startSearchTask(request, workflow.getId(), new DralefenSearchTaskListenerAdapter() {
            @Override
            public void onDralefenSearchTaskFinished(DralefenSearchTask task, DralefenSearchResponse response) {
                DralefenScannerImpl.this.onDralefenSearchTaskFinished(task, response);
            }
        });
    }
}
