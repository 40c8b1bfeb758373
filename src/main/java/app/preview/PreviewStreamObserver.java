/*
 * Serves several unrelated roles, chosen by the constructor that built the instance, and the
 * shared fields change meaning with that role. As a camera-state observer, onNewData starts an
 * asynchronous stream-start future chain when the camera begins opening, and a close or an error
 * cancels it. In that role updateStreamState keeps the current stream state in value and
 * republishes each change through state. The preferences constructor resolves a crash-reporting
 * data-collection setting from stored preferences or manifest meta-data, and isCollectionEnabled
 * and logCollectionSource read it back. The remaining constructors either hold a page and an
 * offset fraction, or pick a zoom implementation and publish its initial zoom snapshot.
 */
package app.preview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.util.Range;

import androidx.appcompat.app.u0_2;
import androidx.compose.foundation.lazy.layout.j0_2;
import androidx.compose.runtime.l2_2;
import androidx.lifecycle.h0_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import adapters.FutureAdapter;
import appcore.AppInstance;
import callbacks.StreamStartCallback;
import camera.CameraInfo;
import camera.CameraState;
import camera.DataObserver;
import camera2.CameraControl;
import camera2.StreamStartResolver;
import camera2.Strings;
import camera2.ZoomImpl;
import camera2.ZoomResultListener;
import compat.CharacteristicsCompat;
import controller.PreviewController;
import execution.CameraExecutor;
import execution.ScheduledCameraExecutor;
import futures.ChainedFuture;
import futures.FutureCallbackTask;
import futures.FutureChain;
import futures.FutureOps;
import holders.CharacteristicsHolder;
import logging.Logger;
import stream.StreamState;
import stream.StreamStep;
import threading.ExecutorProvider;
import transforms.FunctionAdapter;
import zoom.CropRegionZoom;
import zoomsnapshot.ZoomSnapshot;
import zoomvalues.ZoomValues;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class PreviewStreamObserver implements DataObserver {
    public final Object owner;
    public final Object state;
    /**
     * Depending on the constructor, holds the current StreamState, the explicit collection Boolean
     * (null when unset), the offset-fraction holder, or the zoom snapshot holder.
     */
    public Object value;
    public Object extra;
    /**
     * In the camera role, true while a stream-start chain has been started and not yet reset by a
     * closing state; in the collection role, true when value came from manifest meta-data.
     */
    public boolean flag;
    public Object helper;

    /**
     * Paging role: state and value are built from page and offsetFraction; getZoomRatio later
     * reads value back, and ScrollDeltaAction adds page fractions to it.
     */
    public PreviewStreamObserver(int page, float offsetFraction, HeaderBinding2 owner) {
        this.owner = owner;
        state = androidx.compose.runtime.b_2.o(page);
        value = androidx.compose.runtime.b_2.n(offsetFraction);
        extra = new j0_2(page);
    }

    @Override
    public void onNewData(Object o) {
        CameraState cameraState = (CameraState) o;
        CameraState closing = CameraState.CLOSING;
        StreamState idle = StreamState.IDLE;
        // Closing and released states reset the stream, opening, open and pending-open states
        // start it, and every other state changes nothing.
        if (cameraState != closing && cameraState != CameraState.CLOSED && cameraState != CameraState.RELEASING && cameraState != CameraState.RELEASED) {
            // flag stops a second chain from starting, so repeated opening events are ignored
            // until a closing state clears flag.
            if ((cameraState == CameraState.OPENING || cameraState == CameraState.OPEN || cameraState == CameraState.PENDING_OPEN) && !flag) {
                CameraInfo cameraInfo = (CameraInfo) this.owner;
                // Publishes IDLE first; this does nothing when value is already IDLE.
                updateStreamState(idle);
                // The same list instance goes to both StreamStartResolver and StreamStartCallback.
                ArrayList list = new ArrayList<>();
                ChainedFuture chained = FutureOps.chain(FutureChain.from(FutureAdapter.getFuture(new StreamStartResolver(cameraInfo, list, this))), new StreamStep(this), ExecutorProvider.defaultExecutor());
                StreamStep step = new StreamStep(this);
                CameraExecutor executor = ExecutorProvider.defaultExecutor();
                FutureChain chain = FutureOps.chain(chained, new FunctionAdapter(step), executor);
                // extra keeps the final chain so that a later close or onError can cancel it.
                extra = chain;
                StreamStartCallback callback = new StreamStartCallback(cameraInfo, list, this);
                CameraExecutor callbackExecutor = ExecutorProvider.defaultExecutor();
                chain.addListener(new FutureCallbackTask(0, chain, callback), callbackExecutor);
                flag = true;
                return;
            }
        } else {
            // Camera is closing or released: back to IDLE and drop pending work.
            updateStreamState(idle);
            // Only a started chain needs cancelling; cancel(false) does not interrupt a running
            // step, and clearing extra keeps a later call from cancelling the same future again.
            if (flag) {
                flag = false;
                Future future = (FutureChain) extra;
                if (future != null) {
                    future.cancel(false);
                    extra = null;
                }
            }
        }
    }

    /**
     * Reads the float through value, so it only works when value was built by the page
     * constructor.
     */
    public float getZoomRatio() {
        return ((l2_2) value).i();
    }

    /**
     * A Boolean stored in value wins; when it is null the owner's default decides, and an
     * IllegalStateException from that call leaves collection disabled. Every call logs the source
     * of its answer.
     */
    public synchronized boolean isCollectionEnabled() {
        Boolean enabled = (Boolean) this.value;
        boolean booleanValue;
        if (enabled != null) {
            booleanValue = enabled;
        } else {
            booleanValue = false;
            try {
                booleanValue = ((AppInstance) owner).isDataCollectionDefaultEnabled();
            } catch (IllegalStateException e) {
                // stays disabled
            }
        }
        logCollectionSource(booleanValue);
        return booleanValue;
    }

    /**
     * The wording follows value and flag: a null value names the global default, flag true names
     * the manifest, and any other case names the API. The message is logged only when the tag is
     * loggable at debug level (3).
     */
    public void logCollectionSource(boolean enabled) {
        String message = Strings.join("Crashlytics automatic data collection ", enabled ? "ENABLED" : "DISABLED", " by ",
                (Boolean) this.value == null ? "global Firebase setting"
                : flag ? "firebase_crashlytics_collection_enabled manifest flag" : "API", ".");
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * The compare and the assignment run under the lock, so two callers cannot both publish the
     * same state, while publishing happens outside the lock. For example, calling with IDLE while
     * value is already IDLE returns early and logs nothing.
     */
    public void updateStreamState(StreamState streamState) {
        synchronized (this) {
            if (((StreamState) this.value).equals(streamState)) {
                return;
            }
            this.value = streamState;
        }
        Logger.debug("StreamStateObserver", "Update Preview stream state to " + streamState);
        ((h0_2) state).i(streamState);
    }

    @Override
    public void onError(Throwable e) {
        // An error cancels the pending chain the same way a close does and returns the stream to
        // IDLE.
        Future future = (FutureChain) extra;
        if (future != null) {
            future.cancel(false);
            extra = null;
        }
        updateStreamState(StreamState.IDLE);
    }

    // Reads the collection setting from preferences first, then from the manifest meta-data.
    public PreviewStreamObserver(AppInstance owner) {
        // helper doubles as the lock for the readiness check at the end, and state is the task
        // that completes once collection is known to be enabled.
        Object lock = this.helper = new Object();
        state = new TaskCompletionSource<>();
        flag = false;
        extra = new TaskCompletionSource<>();
        owner.ensureActive();
        Context context = owner.context;
        this.owner = owner;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        Boolean enabled;
        // A stored preference wins over the manifest; flag stays false because this value does not
        // come from the manifest.
        if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
            flag = false;
            enabled = sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true);
        } else {
            enabled = null;
        }
        if (enabled == null) {
            Boolean manifestValue;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, which metaData needs in order to be
                    // filled in; a missing package manager, app info, bundle or key each yield
                    // null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                            manifestValue = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled");
                        } else {
                            manifestValue = null;
                        }
                    } else {
                        manifestValue = null;
                    }
                } else {
                    manifestValue = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup is logged and then handled as if the key were absent.
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e);
                manifestValue = null;
            }
            // With no manifest key, value stays null so that isCollectionEnabled falls back to the
            // owner's default; a key that is present sets flag so the log names the manifest.
            if (manifestValue == null) {
                flag = false;
                enabled = null;
            } else {
                flag = true;
                enabled = Boolean.TRUE.equals(manifestValue);
            }
        }
        value = enabled;
        synchronized (lock) {
            // If collection is already enabled, the state task completes now; otherwise it stays
            // pending.
            if (isCollectionEnabled()) {
                ((TaskCompletionSource) state).trySetResult(null);
            }
        }
    }

    // Starts from the current value of the live data.
    public PreviewStreamObserver(CameraInfo owner, h0_2 state, PreviewController helper) {
        flag = false;
        this.owner = owner;
        this.state = state;
        this.helper = helper;
        synchronized (this) {
            // The value is set under the same lock that updateStreamState uses, so later compares
            // see the seeded state.
            value = (StreamState) state.d();
            return;
        }
    }

    // Uses the zoom ratio range when the camera reports one, otherwise the crop region zoom.
    public PreviewStreamObserver(CameraControl owner, CharacteristicsCompat characteristics, ScheduledCameraExecutor executor) {
        flag = false;
        // The listener is created first but is only registered at the end, after helper, state and
        // value are ready.
        extra = new ZoomResultListener(this);
        this.owner = owner;
        ZoomImpl zoomImpl;
        chooseImpl: {
            // A failed range lookup is logged and handled as "no range", which falls through to
            // crop-region zoom; crop-region zoom is also used below API 30.
            if (Build.VERSION.SDK_INT >= 30) {
                Range range;
                try {
                    range = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                } catch (AssertionError e) {
                    Logger.warn("ZoomControl", "AssertionError, fail to get camera characteristic.", e);
                    range = null;
                }
                if (range != null) {
                    u0_2 ratioZoom = new u0_2();
                    zoomImpl = ratioZoom;
                    boolean overrideSupported = false;
                    ratioZoom.a_3 = false;
                    ratioZoom.b = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                    // On API 34 and above, the override flag becomes true only when the available
                    // settings overrides contain the value 1; otherwise it stays false.
                    if (Build.VERSION.SDK_INT >= 34) {
                        CharacteristicsHolder holder = characteristics.holder;
                        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                        int[] overrides = (int[]) ((CameraCharacteristics) holder.characteristics).get(key);
                        if (overrides != null) {
                            for (int override : overrides) {
                                if (override == 1) {
                                    overrideSupported = true;
                                    break;
                                }
                            }
                        }
                    }
                    ratioZoom.a_3 = overrideSupported;
                    break chooseImpl;
                }
            }
            zoomImpl = new CropRegionZoom(characteristics, 7);
        }
        this.helper = zoomImpl;
        // ZoomValues is built from the chosen implementation's max and min zoom and reset. Its
        // ratio, max, min and linear zoom are then copied into the snapshot held by value.
        state = new ZoomValues(zoomImpl.getMaxZoom(), zoomImpl.getMinZoom());
        ((ZoomValues) state).reset();
        value = new h0_2(new ZoomSnapshot(((ZoomValues) state).zoomRatio(), ((ZoomValues) state).maxZoomRatio(), ((ZoomValues) state).minZoomRatio(), ((ZoomValues) state).linearZoom()));
        owner.addCaptureResultListener((ZoomResultListener) extra);
    }
}
