/*
 * Drives one camera lens: it takes preview frames, runs the lens's local detectors on them one
 * frame at a time, and turns detections or taps into search tasks on the session. Each new frame
 * is kept as the last frame, and a LocalDetectorTask starts only when none is in flight. The
 * task's results come back through onLocalDetectorResultsReceived, which clears the in-flight
 * flag. Depending on the lens, results are either submitted automatically with a cooldown between
 * submissions, or stored for a later tap; with none stored, a tap sends the last frame as an image
 * anchored at the tap point.
 */
package it.dralefen.sdk.internal.lens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenSearchRequest;
import it.dralefen.sdk.DralefenSearchTaskListenerAdapter;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.exception.DralefenInvalidSessionException;
import it.dralefen.sdk.exception.DralefenSearchTaskBuilderException;
import it.dralefen.sdk.internal.DralefenLocalDetectionResultsManager;
import it.dralefen.sdk.internal.DralefenTrackingAnimationDelegate;
import it.dralefen.sdk.internal.Workflow;
import it.dralefen.sdk.internal.config.ConfigHelper;
import it.dralefen.sdk.internal.config.LensLocalDetectionMode;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.DralefenLensControllerModule;
import it.dralefen.sdk.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DralefenLensController extends DralefenSearchTaskListenerAdapter implements LocalDetectorResultListener {

    private static final String TAG = "Dralefen.Lens";
    /**
     * Default gap between automatic submissions: a submission at time t blocks the next one until
     * t + 3000 ms.
     */
    private static final long DEFAULT_COOLDOWN_MS = 3000;

    private final int displayOrientation;
    private final int width;
    private final int height;
    private final String lensId;
    private final DralefenSession session;
    private final HashMap<String, Object> options;

    /**
     * Latest NV21 preview frame, replaced on every call to handleNewFrame and read whenever a
     * bitmap is built.
     */
    private byte[] data;
    /**
     * Time of the last automatic submission whose search task started. It stays zero until then,
     * so the first results are never held back.
     */
    private long lastAutoSubmissionTimestamp;
    private Long cooldown;
    private List<LocalDetectorTask> localDetectorTasks;
    /**
     * Fetched once from the provider on the first frame and reused; an empty list means no local
     * detection runs for this lens.
     */
    private List<DralefenDetector> detectors;
    private DralefenTrackingAnimationDelegate trackingDelegate;

    /**
     * True from the start of a detector task until its results are delivered; frames arriving
     * meanwhile only replace data.
     */
    boolean frameInFlight;

    @DralefenInject
    public Logger dralefenLogger;

    @DralefenInject
    public ConfigHelper configHelper;

    @DralefenInject
    public DetectorProvider detectorProvider;

    @DralefenInject
    public DralefenLocalDetectionResultsManager localDetectionResultsManager;

    @DralefenInject
    public Workflow workflow;

    /**
     * Rejects unknown lens ids with INVALID_LENS before anything is built, and passes the preview
     * size and orientation to the tracking delegate. Height comes before width in both this method
     * and the constructor.
     */
    public static DralefenLensController build(ConfigHelper configHelper, Context context, DralefenSession dralefenSession, String lensId, int height, int width, int displayOrientation, DralefenTrackingAnimationDelegate trackingDelegate, HashMap<String, Object> options) throws DralefenError {
        if (configHelper.isValidLensId(lensId)) {
            if (trackingDelegate != null) {
                trackingDelegate.setCameraPreviewDimensions(width, height, displayOrientation);
            }
            return new DralefenLensController(context, dralefenSession, lensId, height, width, displayOrientation, trackingDelegate, options);
        } else {
            throw new DralefenError(DralefenErrorType.INVALID_LENS);
        }
    }

    protected DralefenLensController(Context context, DralefenSession dralefenSession, String lensId,
                                  int height, int width, int displayOrientation, DralefenTrackingAnimationDelegate trackingDelegate, HashMap<String, Object> options) {
        this.session = dralefenSession;
        this.lensId = lensId;
        this.height = height;
        this.width = width;
        this.displayOrientation = displayOrientation;
        this.trackingDelegate = trackingDelegate;
        this.options = options;
        DralefenInjector dralefenInjector = new DralefenInjector(context);
        // Fields marked for injection are filled here, with the lens-controller module added to
        // the injector first.
        dralefenInjector.addModule(new DralefenLensControllerModule()).inject(this);
    }

    public DralefenSession getSession() {
        return session;
    }

    public String getLensId() {
        return lensId;
    }

    @Override
    public void onLocalDetectorResultsReceived(List<DetectorResult> results) {
        dralefenLogger.d(TAG, "onLocalDetectorResultsReceived: " + (results != null ? results.size() : "empty"));
        // For lenses without active local detection the results are stored for the next tap.
        // Otherwise they are sent at once, unless the cooldown since the last submission is still
        // running, in which case they are dropped.
        if (!isLocalDetectionActive()) {
            localDetectionResultsManager.updateResults(results);
        } else {
            if (!isAutoSubmitCoolingDown()) {
                submitLocalResults(results);
            }
        }
        // The tracking delegate gets every delivery, including null or empty ones.
        if (trackingDelegate != null) {
            trackingDelegate.trackDetectorResults(results);
        }
        // Clearing the flag last lets the next frame start a new task.
        frameInFlight = false;
    }

    /**
     * Cancels the running detector task and interrupts its thread, so its results are not
     * delivered.
     */
    public void destroy() {
        if (localDetectorTasks != null) {
            for (LocalDetectorTask task : localDetectorTasks) {
                if (task != null) {
                    task.cancel(true);
                }
            }
        }
    }

    /**
     * The 1D and 2D lenses take no taps; every other lens id does.
     */
    public boolean doesLensAcceptTapEvents() {
        return !"dralefen.1D".equals(lensId) && !"dralefen.2D".equals(lensId);
    }

    public byte[] getLastFrameData() {
        return data;
    }

    public void handleNewFrame(byte[] data) {
        this.data = data;
        if (detectors == null) {
            detectors = detectorProvider.getDetectors(lensId);
        }
        if (!frameInFlight && !detectors.isEmpty()) {
            frameInFlight = true;
            LocalDetectorTask task = new LocalDetectorTask(detectors, this, this.data, width, height);
            if (localDetectorTasks == null) {
                localDetectorTasks = new ArrayList<>();
            }
            // Tasks are kept only so destroy can cancel them. Only the running task is held, as
            // the previous one has finished before a new one starts.
            localDetectorTasks.clear();
            localDetectorTasks.add(task);
            task.processFrameData();
        }
    }

    public void handleTap(float x, float y) {
        DralefenSearchRequest request = null;
        try {
            // Stored local results take precedence: when any exist, the tap sends them anchored at
            // the tap point. Otherwise it sends the last frame, and with no frame yet the tap only
            // logs a warning.
            List<DetectorResult> localResults = localDetectionResultsManager.getCurrentResults();
            if (localResults != null && !localResults.isEmpty()) {
                request = buildTapRequest(localResults, x, y);
            } else {
                if (data != null) {
                    request = buildBitmapSearchRequest(x, y);
                }
            }
        } catch (DralefenSearchTaskBuilderException e) {
            dralefenLogger.e(TAG, "handleTap: " + x + ", " + y, e);
        }

        if (request != null) {
            // Without a workflow for the lens, the request is built but never sent.
            String workflowId = configHelper.getWorkflowIdFromLensId(lensId);
            if (!TextUtils.isEmpty(workflowId)) {
                try {
                    session.startSearchTask(request, workflowId, this);
                } catch (DralefenInvalidSessionException e) {
                    dralefenLogger.e(TAG, "handleTap: " + x + ", " + y, e);
                }
            }
        } else {
            dralefenLogger.w(TAG, "handleTap: search request is null");
        }

    }

    /**
     * Falls back to 3000 ms while no cooldown is set.
     */
    long getCooldownMs() {
        return cooldown != null ? cooldown : DEFAULT_COOLDOWN_MS;
    }

    void submitLocalResults(List<DetectorResult> results) {
        DralefenSearchRequest request = null;
        if (results != null && !results.isEmpty()) {
            try {
                request = buildLocalResultsRequest(results);
            } catch (DralefenSearchTaskBuilderException e) {
                dralefenLogger.e(TAG, "automaticallySubmitLocalDetectionResults", e);
            }
        }
        if (request != null) {
            String workflowId = configHelper.getWorkflowIdFromLensId(lensId);
            if (!TextUtils.isEmpty(workflowId)) {
                try {
                    // The timestamp moves only when a task actually started, so a start that
                    // returns no task leaves the cooldown untouched.
                    if (session.startSearchTask(request, workflowId, this) != null) {
                        lastAutoSubmissionTimestamp = System.currentTimeMillis();
                    }
                } catch (DralefenInvalidSessionException e) {
                    dralefenLogger.e(TAG, "automaticallySubmitLocalDetectionResults", e);
                }
            }
        }
    }

    private DralefenSearchRequest buildBitmapSearchRequest(float x, float y) throws DralefenSearchTaskBuilderException {
        DralefenSearchRequest req = null;
        Bitmap bitmapFromData = getFrameBitmap();
        // No request is built when the frame cannot be turned into a bitmap.
        if (bitmapFromData != null) {
            req = new DralefenSearchRequest.Builder().anchor(toAnchor(x, y)).bitmap(bitmapFromData).searchParameters(session.getDefaultSearchParameters()).build();
        }
        return req;
    }

    private DralefenSearchRequest buildLocalResultsRequest(List<DetectorResult> results) throws DralefenSearchTaskBuilderException {
        DralefenSearchRequest.Builder builder = new DralefenSearchRequest.Builder();
        DralefenSearchRequest request;
        // Each result with a non-empty value adds that value as a barcode or an image match, in
        // list order. Null results, empty values and null types are skipped.
        for (DetectorResult result : results) {
            if (result != null) {
                String value = result.getValue();
                if (!TextUtils.isEmpty(value)) {
                    DetectorResult.DetectorResultType type = result.getDetectorType();
                    if (type != null) {
                        switch (type) {
                            case BARCODE:
                                builder.barcode(value);
                                break;
                            case IMAGE_MATCH:
                                builder.imageMatch(value);
                                break;
                        }
                    }
                }
            }
        }
        // The current frame is attached as the bitmap, along with the session's default search
        // parameters; with no frame the bitmap is null.
        request = builder.bitmap(getFrameBitmap()).searchParameters(session.getDefaultSearchParameters()).build();
        return request;
    }

    private DralefenSearchRequest buildTapRequest(List<DetectorResult> results, float x, float y) throws DralefenSearchTaskBuilderException {
        DralefenSearchRequest request;
        // Built the same way as the automatic request, but with the tap point as its anchor.
        DralefenSearchRequest.Builder builder = new DralefenSearchRequest.Builder().anchor(toAnchor(x, y));
        for (DetectorResult result : results) {
            if (result != null) {
                String value = result.getValue();
                if (!TextUtils.isEmpty(value)) {
                    DetectorResult.DetectorResultType type = result.getDetectorType();
                    if (type != null) {
                        switch (type) {
                            case BARCODE:
                                builder.barcode(value);
                                break;
                            case IMAGE_MATCH:
                                builder.imageMatch(value);
                                break;
                        }
                    }
                }
            }
        }
        request = builder.bitmap(getFrameBitmap()).searchParameters(session.getDefaultSearchParameters()).build();
        return request;
    }

    private Float[] toAnchor(float x, float y) {
        return new Float[]{x, y};
    }

    private Bitmap getFrameBitmap() {
        Bitmap bitmap = null;
        if (data != null) {
            // The bytes are copied and read as an NV21 image of the preview width and height.
            YuvImage yuvImage = new YuvImage(Arrays.copyOf(data, data.length), ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream outBitmap = new ByteArrayOutputStream();
            // Compresses the whole frame to JPEG at quality 100 and decodes it back; this is how
            // the NV21 bytes become a Bitmap.
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, outBitmap);
            byte[] bytes = outBitmap.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            try {
                outBitmap.close();
            } catch (IOException e) {
                dralefenLogger.e(TAG, "getBitmapFromNV21FrameData", e);
            }
            // The frame is rotated clockwise by the display orientation in degrees; for example,
            // 90 turns a 1280x720 frame into 720x1280.
            if (displayOrientation != 0) {
                bitmap = rotateBitmap(bitmap);
            }
        }
        return bitmap;
    }

    private Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(displayOrientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    boolean isLocalDetectionActive() {
        boolean isActive;
        // The universal lens is active only when the options map holds CONTINUOUS under the
        // universal local detection mode key. 1D and 2D are always active, 3D never is, and any
        // other id throws INVALID_LENS.
        switch (lensId) {
            case "dralefen.universal":
                isActive = options != null && LensLocalDetectionMode.CONTINUOUS.equals(options.get("DralefenOptionUniversalLensLocalDetectionMode"));
                break;
            case "dralefen.1D":
            case "dralefen.2D":
                isActive = true;
                break;
            case "dralefen.3D":
                isActive = false;
                break;
            default:
                throw new DralefenError(DralefenErrorType.INVALID_LENS, "invalid lens ID");
        } return isActive;
    }

    boolean isAutoSubmitCoolingDown() {
        // With the 3000 ms default and a submission at 10,000, a call at 12,000 gives 9,000 <
        // 10,000 and is still cooling down. At 13,000 it gives 10,000, which is not less, so
        // submitting is allowed.
        return System.currentTimeMillis() - getCooldownMs() < lastAutoSubmissionTimestamp;
    }
}
