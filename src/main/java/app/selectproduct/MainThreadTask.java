/*
 * A single Runnable that multiplexes many small posted jobs. The kind chosen at construction
 * selects one branch of run(), and target holds the object that branch casts and acts on. Callers
 * such as UiStateCollector post it to a view or handler, so the work happens later on that thread.
 * The branches cover view updates, an upload queue, ephemeris and plugin checks, media period
 * teardown, playback progress polling, touch event replay, camera preview scaling and renderer
 * release. The kind and the target's type must match, because each branch casts target without
 * checking, and a mismatch throws ClassCastException.
 */
package app.selectproduct;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeViews;

import com.google.android.material.tabs.TabLayout;
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;
import com.huawei.location.vdr.VdrManager;
import com.lcw.widget.LcwRecyclerView;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.checkout.address5.AddressListFragment;
import camerautil.Dispatcher;
import clock.Clock;
import com.otaliastudios.cameraview.CameraLogger;
import kotlin.Lazy;
import download.DownloadRequest;
import engine.Engine;
import androidx.media3.extractor.Extractor;
import holder.ExtractorHolder;
import jobs.JobHandle;
import lr.Logger2;
import map.MapController;
import media.source.ProgressiveSampleQueue;
import media.source.ProgressiveMediaPeriod;
import app.media.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaPeriod;
import app.checkout.address7.OrderDetailEditAddressFragment;
import location.cache.FileCacheStore;
import player.PlaybackInfo;
import player.PlayerImpl;
import preview.CameraPreview;
import preview.PreviewRenderer;
import preview.ReleaseTask;
import camera.preview.TexturePreview;
import kotlin.jvm.functions.Function2;
import runnables.DispatchTask;
import velnerio.VelneRioFragment;
import com.otaliastudios.cameraview.size.AspectRatio;
import prefs.PrefsStore;
import taskqueue.UploadTaskItem;
import taskqueue.UploadTaskQueue;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.util.Util;
import vdrpaths.VdrPaths;
import vdrplugin.DownloadListener;
import vdrplugin.LoadCallback;
import vdrplugin.PluginChecker;

public final class MainThreadTask implements Runnable {

    /**
     * Branch selector for run(). Values 0 to 14 have their own cases, and any other value falls
     * into the default branch, which resets the address tab pager.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; its runtime type must be the one that branch casts
     * to.
     */
    public final Object target;

    /**
     * Sets kind 15, which has no case of its own and so reaches the default branch, with the
     * fragment as target.
     */
    public MainThreadTask(TabLayout layout, OrderDetailEditAddressFragment fragment) {
        kind = 15;
        target = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    SelectProductFragment selectProductFragment = (SelectProductFragment) target;
                    // The size is read when this task runs, not when it is created. A container
                    // that has not been laid out yet reports 0 by 0, and that is what the view
                    // model then receives.
                    selectProductFragment.getViewModel().handleIntent(new CalculateCoordinates(selectProductFragment.getBinding().clImage.getWidth(), selectProductFragment.getBinding().clImage.getHeight()));
                    return;
                }
            case 1:
                {
                    // Choosing a due item and setting running both happen under the queue's lock,
                    // so two concurrent runs cannot both start an upload.
                    Object lock = ((UploadTaskQueue) target).lock;
                    UploadTaskItem item;
                    synchronized (lock) {
                        boolean running = ((UploadTaskQueue) target).running;
                        item = null;
                        // While an upload is running, nothing is picked. Otherwise the first item
                        // in queue order whose runAt has passed wins: with now at 1500, an item
                        // with runAt 1000 is taken and one with runAt 2000 is skipped.
                        if (!running) {
                            long currentTimeMillis = System.currentTimeMillis();
                            for (UploadTaskItem taskItem : ((UploadTaskQueue) target).queue) {
                                if (taskItem.runAt <= currentTimeMillis) {
                                    item = taskItem;
                                    break;
                                }
                            }
                            if (item != null) {
                                ((UploadTaskQueue) target).running = true;
                            }
                        }
                    }
                    // Dispatch happens outside the lock. The task runs at once when already on the
                    // dispatcher's thread and is posted to its handler otherwise, so in both cases
                    // the item is handled on that thread.
                    if (item != null) {
                        UploadTaskQueue uploadTaskQueue = (UploadTaskQueue) target;
                        Dispatcher dispatcher = ((Engine) uploadTaskQueue.owner.callback).dispatcher;
                        DispatchTask task = new DispatchTask(uploadTaskQueue, item, dispatcher, 7);
                        if (Thread.currentThread() == dispatcher.thread) {
                            task.run();
                        } else {
                            dispatcher.handler.post(task);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Tags the current thread's name with this task's hash code.
                    Thread.currentThread().setName("Loc-Vdr-EphUpdate" + hashCode());
                    VdrManager vdrManager = (VdrManager) target;
                    vdrManager.currentEphemeris = vdrManager.ephProvider.e();
                    // Expiry time and the update flag change only when the provider returned data.
                    // A null result still overwrites currentEphemeris with null but leaves the
                    // previous expiry time in place.
                    if (vdrManager.currentEphemeris != null) {
                        vdrManager.ephExpiredTime = Clock.currentTime();
                        vdrManager.updateEphemeris.set(true);
                    }
                    return;
                }
            case 3:
                {
                    ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod) (MediaPeriod) target;
                    // Each sample queue is reset, and any session it holds is released against the
                    // queue's event dispatcher. Only after that are the session and the upstream
                    // format cleared.
                    for (ProgressiveSampleQueue sampleQueue : mediaPeriod.sampleQueues) {
                        sampleQueue.reset(true);
                        com.huawei.agconnect.common.network.d_2 session = sampleQueue.session;
                        if (session != null) {
                            session.v(sampleQueue.eventDispatcher);
                            sampleQueue.session = null;
                            sampleQueue.upstreamFormat = null;
                        }
                    }
                    // The extractor is released and dropped if present, and the extractor input is
                    // cleared even when no extractor was present.
                    ExtractorHolder extractorHolder = mediaPeriod.extractorHolder;
                    Extractor currentExtractor = (Extractor) extractorHolder.extractor;
                    if (currentExtractor != null) {
                        currentExtractor.release();
                        extractorHolder.extractor = null;
                    }
                    extractorHolder.extractorInput = null;
                    return;
                }
            case 4:
                ((JobHandle) target).job.start();
                return;
            case 5:
                ((LcwRecyclerView) target).scrollToPosition(0);
                return;
            case 6:
                {
                    Thread.currentThread().setName("Loc-VDR-CheckPlugin" + hashCode());
                    PluginChecker pluginChecker = (PluginChecker) target;
                    // Locking on the PluginChecker class serialises checks across all checker
                    // instances, so two checks cannot both decide to download at the same moment.
                    synchronized (PluginChecker.class) {
                        long lastTime = (pluginChecker.prefs = new PrefsStore("sp_libVdrSo_filename")).readLong("libVdr_last_time");
                        // Elapsed time is now minus the stored last time. For a file one day old
                        // this gives about 86,400,000 ms, which is under the limit, so no download
                        // starts.
                        long elapsed = System.currentTimeMillis() - lastTime;
                        pluginChecker.versionNumber = pluginChecker.prefs.readValue("libVdr_version_num");
                        File file = new File(VdrPaths.libraryPath);
                        Logger2.info("VdrFileManager", "the file isFileExist is " + file.exists());
                        // the library is downloaded again once it is a week old
                        if (file.exists() && elapsed < 604800000L) {
                            Logger2.info("VdrFileManager", "libVdr file is exists and is not need update");
                            pluginChecker.loadCallback.handleLoadResult(true);
                        } else {
                            Logger2.info("VdrFileManager",
                                    "libVdr file is not exists or determine whether the libVdr file needs to be updated ");
                            // Otherwise a download of the compressed library into the save
                            // directory starts. The request carries a LoadCallback, and it is
                            // started with a DownloadListener; both are bound to this checker.
                            DownloadFileParam downloadFileParam = new DownloadFileParam();
                            downloadFileParam.setFileName("libVdr.7z");
                            downloadFileParam.setSaveFilePath(VdrPaths.saveDirectory);
                            downloadFileParam.setServiceType("Vdr");
                            downloadFileParam.setSubType("libVdr");
                            LoadCallback loadCallback = new LoadCallback(pluginChecker, 0);
                            new DownloadRequest(19, downloadFileParam, loadCallback).start(new DownloadListener(pluginChecker));
                        }
                    }
                    return;
                }
            case 7:
                {
                    // Playback progress poller: it reports position and duration to an optional
                    // listener, then posts the poller's held runnable again after 200 ms.
                    FileCacheStore poller = (FileCacheStore) target;
                    PlayerImpl player = (PlayerImpl) poller.source;
                    // Once dirty is set, nothing is reported and nothing is posted again, which
                    // ends the 200 ms cycle.
                    if (!poller.dirty) {
                        long position = player.getCurrentPosition();
                        PlayerImpl playerImpl = player;
                        Period period = playerImpl.period;
                        // Checks that the call is on the player's application thread before the
                        // duration is read.
                        playerImpl.verifyApplicationThread();
                        long duration;
                        // During an ad, the reported duration is the ad's own, taken from the
                        // current period and converted from microseconds to milliseconds.
                        // Otherwise the content duration is used.
                        if (playerImpl.isPlayingAd()) {
                            PlaybackInfo playbackInfo = playerImpl.getPlaybackInfo();
                            MediaPeriodId periodId = playbackInfo.periodId;
                            playbackInfo.timeline.getPeriodByUid(periodId.periodUid, period);
                            duration = Util.usToMs(period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup));
                        } else {
                            duration = playerImpl.getDuration();
                        }
                        Number knownDuration = duration;
                        Number reportedDuration = null;
                        // unset time marker
                        if (duration == -9223372036854775807L) {
                            knownDuration = null;
                        }
                        // Progress reaches the listener only with a known duration and a non-zero
                        // position. Position 5000 with duration 60000 calls it with (5000, 60000),
                        // while position 0 reports nothing.
                        if (knownDuration != null) {
                            if (0L != position) {
                                reportedDuration = knownDuration;
                            }
                            if (reportedDuration != null) {
                                long longValue = reportedDuration.longValue();
                                // With no listener set, the values are dropped, but the repost
                                // below still happens.
                                Function2 listener = (Function2) poller.context;
                                if (listener != null) {
                                    listener.invoke(position, longValue);
                                }
                            }
                        }
                        ((Handler) ((Lazy) poller.entry).getValue())
                                .postDelayed((Runnable) ((Lazy) poller.holder).getValue(), 200L);
                    }
                    return;
                }
            case 8:
                ((CountDownLatch) target).countDown();
                return;
            case 9:
                {
                    VelneRioFragment velneRioFragment = (VelneRioFragment) target;
                    velneRioFragment.getBinding().tabLayout.setViewPager(velneRioFragment.getBinding().viewPager);
                    return;
                }
            case 10:
                {
                    View touchView = (View) target;
                    // Any pending post of this same task on the view is dropped first, so a queued
                    // copy does not replay the event a second time.
                    touchView.removeCallbacks(this);
                    MotionEvent lastEvent = AndroidComposeViews.previousMotionEvent(touchView);
                    if (lastEvent != null) {
                        // a mouse pointer also ends with a hover exit
                        int isMouse = lastEvent.getToolType(0) == 3 ? 1 : 0;
                        int actionMasked = lastEvent.getActionMasked();
                        // Nothing is replayed once the gesture has ended: an up event for touch,
                        // or an up or hover exit for a mouse. A finger down event passes and is
                        // resent as a move. A mouse hover enter is resent as a hover move.
                        if (isMouse != 0 ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                            // hover events are replayed as hover moves, everything else as moves
                            int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                            View sameView = (View) target;
                            AndroidComposeViews.sendSimulatedEvent(sameView, lastEvent, action, AndroidComposeViews.relayoutTime(sameView), false);
                        }
                    }
                    return;
                }
            case 11:
                ((AddressListFragment) target).getBinding().getRvAddress().scrollToPosition(0);
                return;
            case 12:
                {
                    // Frame callbacks are cleared before the surface texture is released, and then
                    // the texture drawer is released. Both references are nulled, so a second run
                    // finds nothing left to release.
                    PreviewRenderer surface = ((ReleaseTask) target).owner.surface;
                    SurfaceTexture surfaceTexture = surface.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.setOnFrameAvailableListener(null);
                        surface.surfaceTexture.release();
                        surface.surfaceTexture = null;
                    }
                    PreviewRenderer.TextureDrawer drawer = surface.getTextureDrawer();
                    if (drawer != null) {
                        drawer.release();
                        surface.setTextureDrawer(null);
                    }
                    return;
                }
            case 13:
                {
                    CameraPreview cameraPreview = (TexturePreview) target;
                    // Scaling needs both the view size and the sensor size. If any of the four
                    // values is 0, the preview keeps its current scale and cropping flag.
                    if (cameraPreview.viewHeight != 0 && cameraPreview.viewWidth != 0) {
                        int sensorHeight = cameraPreview.sensorHeight;
                        if (sensorHeight != 0) {
                            int sensorWidth = cameraPreview.sensorWidth;
                            if (sensorWidth != 0) {
                                AspectRatio sensorSize = AspectRatio.of(sensorWidth, sensorHeight);
                                AspectRatio areaSize = AspectRatio.of(cameraPreview.viewWidth, cameraPreview.viewHeight);
                                float sensorRatio = sensorSize.toFloat();
                                float areaRatio = areaSize.toFloat();
                                float scaleX = 1.0F;
                                float scaleY;
                                // Example: a 4:3 sensor (ratio 1.333) in a square view (ratio 1.0)
                                // keeps scaleX at 1 and sets scaleY to 1.333. A 1:1 sensor in a
                                // 4:3 view instead gets scaleX 1.333 and scaleY 1.
                                if (sensorRatio >= areaRatio) {
                                    scaleY = sensorSize.toFloat() / areaSize.toFloat();
                                } else {
                                    scaleX = areaSize.toFloat() / sensorSize.toFloat();
                                    scaleY = 1.0F;
                                }
                                ((TextureView) cameraPreview.view).setScaleX(scaleX);
                                ((TextureView) cameraPreview.view).setScaleY(scaleY);
                                // Cropping counts only when a scale exceeds 1.02, so 1.333 sets
                                // the flag while a near match such as 1.01 leaves it false.
                                cameraPreview.cropping = scaleX > 1.02F || scaleY > 1.02F;
                                CameraLogger logger = CameraPreview.LOG;
                                logger.i("crop:", "applied scaleX=", scaleX);
                                logger.i("crop:", "applied scaleY=", scaleY);
                            }
                        }
                    }
                    return;
                }
            case 14:
                ((MapController) target).update();
                return;
            // Every kind without its own case lands here, including 15 from the two-argument
            // constructor. The address pager returns to page 0, and tab 0 is highlighted.
            default:
                {
                    OrderDetailEditAddressFragment orderDetailEditAddressFragment = (OrderDetailEditAddressFragment) target;
                    orderDetailEditAddressFragment.getBinding().getViewPager().setCurrentItem(0);
                    OrderDetailEditAddressFragment.Companion.highlightSelectedTab(orderDetailEditAddressFragment, 0);
                    return;
                }
        }
    }

    /**
     * General constructor; the kind must match the target's type as each branch of run() expects.
     */
    public MainThreadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
