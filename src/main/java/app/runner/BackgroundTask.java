/*
 * Bundles many unrelated background jobs into one Runnable: the constructor stores a job code and
 * a target object, and run() switches on the code, casts the target to the type that job needs and
 * does the work. Many cases are single UI, animation or camera callbacks. The larger ones fetch
 * proof-of-work parameters, solve the hash challenge in timed steps, post the answer for
 * verification, upload stored crash files, check a downloaded native library and drain a serial
 * executor queue. Several cases post this same instance again to a handler, which turns it into a
 * polling loop that holds no state in its own fields.
 */
package app.runner;

import app.checkout.remote.MultiDelegate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.v0_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.AutoScrollHelpers;
import androidx.customview.widget.ViewDragHelper;
import androidx.customview.widget.ViewDragHelpers;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagers;

import appcontext.AppContextHolder;

import callbacks.CallbackHolder;

import camera.CameraFocusStep;
import camera.CameraRequest;
import camera.CameraSession;
import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.gesture.Gesture;
import engine.LegacyCameraEngine;
import camera.CameraTask;

import app.core.ServiceHolder;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestManagers;
import com.cyberfend.cyfsecurity.CCADialogActivity;
import com.cyberfend.cyfsecurity.CircleProgressBar;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.crash.internal.AGConnectNativeCrash;
import com.huawei.agconnect.crash.internal.AGConnectNativeInfo;
import com.huawei.agconnect.crash.internal.bean.Event;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.crash.internal.bean.LogInfo;
import com.huawei.agconnect.crash.internal.bean.StackInfo;
import com.huawei.agconnect.crash.internal.bean.StatusInfo;
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBars;

import crash.CrashReport;
import crash.CrashUploader;

import disposable.DisposableHolder;

import executor.CancellableRunnable;
import executor.SerialExecutor;

import tracking.VisibilityChecker;

import kotlin.jvm.functions.Function0;

import holders.TaskHolder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import loading.SourceLoad;

import lr.Logger2;

import metering.MeteringStep;

import org.json.JSONException;
import org.json.JSONObject;

import playservices.CheckResult;
import playservices.PlayServicesCheck;

import pow.ClickAction;
import pow.Diagnostics;
import pow.PhoneVerificationFragment;
import pow.PowChallenge;
import pow.ProofOfWorkRegistry;

import prefs.PrefsStore;


import engine.ResourceReference;

import app.disposable.Disposable;

import sdm.SdmDownloadHandler;
import sdm.SdmDownloadListener;
import sdm.SdmFileManager;

import sources.TaskSource;

import steps.CameraStep;
import steps.StepChain;

import storage.SdmPaths;

import okio.BufferedSource;
import okio.Okio;

import download.DownloadRequest;
import app.dispatch2.ListenerWrapper;

import app.util11.CommonUtils;


import util.CrashDirs;
import app.debug.DebugLog;

import storylayer.VideoController;

import work.DelayedWorker;

/**
 * Immutable pair of job code and target. The same instance can be posted again and again because
 * run() never changes its two fields.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 each have their own case, and any other value
     * falls through to the Play services check in the default branch.
     */
    public final int taskId;
    /**
     * Cast in run() to the type the chosen code needs. An object of the wrong type throws
     * ClassCastException when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * Generic constructor used for every job code. The caller must pair the code with a target of
     * the matching type.
     */
    public BackgroundTask(Object obj, int i) {
        taskId = i;
        target = obj;
    }

    /**
     * Fixes the job to code 18, which reads, updates and writes back the engine's camera
     * parameters.
     */
    public BackgroundTask(LegacyCameraEngine cameraController, Location location) {
        taskId = 18;
        target = cameraController;
    }

    /**
     * Runs one step of the challenge for code 14. It tries random decimal strings until the
     * SHA-256 of hash, modulus and candidate is divisible by the modulus, then records the
     * solution. It then schedules the next step on the challenge timer or, after ten solutions,
     * builds the result. If the step's time budget runs out first, it schedules a follow-up step
     * and returns without a solution.
     */
    private void computeProofOfWork() {
        PhoneVerificationFragment request = (PhoneVerificationFragment) target;
        PowChallenge challenge = request.challenge;
        int requestType = request.requestType;
        // State 2 means cancelled. It is checked before the search and after every attempt, so a
        // cancel stops the work within one hash.
        if (challenge.state == 2) {
            challenge.onComputeCancelled();
            return;
        }
        Diagnostics.log(4, "PoW", "computeProofOfWork, Challenge Count: " + challenge.challengeCount);
        try {
            long startTime = SystemClock.uptimeMillis();
            // The divisor grows by one per solved challenge, so each challenge in a run has a
            // different target. For example, difficulty 5000 and count 3 give modulus 5003.
            long modulus = challenge.difficulty + challenge.challengeCount;
            Random random = new Random();
            // A fixed locale keeps the decimal separator stable, so the candidate string, and so
            // the hash, does not depend on device settings. The pattern allows up to twelve
            // fractional digits.
            DecimalFormat numberInstance = (DecimalFormat) NumberFormat.getNumberInstance(PowChallenge.LOCALE);
            numberInstance.applyPattern("#.############");
            boolean solved = false;
            long elapsed = 0L;
            while (!solved) {
                String candidate = numberInstance.format(random.nextDouble());
                String input = challenge.challengeHash + modulus + candidate;
                // A new digest is made for each attempt. getInstance can throw
                // NoSuchAlgorithmException, which is caught at the end and only logged.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(input.getBytes());
                byte[] hash = digest.digest();
                // Reduce the digest modulo the difficulty; a zero remainder solves the challenge.
                long remainder = 0L;
                for (int i = 0; i < hash.length; i++) {
                    // Horner-style reduction: the digest is read as one big-endian number and only
                    // its remainder is kept, so the value stays small between steps. Masking with
                    // 0xff stops negative bytes from sign-extending. For example, bytes 0x01, 0x02
                    // with modulus 7 give (0<<8|1)%7 = 1, then (1<<8|2) = 258 and 258%7 = 6.
                    remainder = (remainder << 8 | hash[i] & 0xff) % modulus;
                }
                if (remainder == 0L) {
                    long now = SystemClock.uptimeMillis();
                    elapsed = now - startTime;
                    // Solve time is measured from the challenge start, so it spans earlier
                    // rescheduled steps, while elapsed covers only this step.
                    long solveTime = now - challenge.challengeStartTime;
                    Diagnostics.log(4, "PoW",
                            "Challenge (" + input + ") " + challenge.challengeCount + " solved at iteration: " + challenge.iteration + " in " + solveTime + "ms");
                    challenge.solutions.add(candidate);
                    challenge.solveIterations.add(Integer.valueOf(challenge.iteration));
                    challenge.solveTimes.add(Long.valueOf(solveTime));
                    solved = true;
                } else if (++challenge.iteration % 1000 == 0) {
                    elapsed = SystemClock.uptimeMillis() - startTime;
                    long stepTimeout = challenge.stepTimeout;
                    if (elapsed > stepTimeout && challenge.state != 2) {
                        // Out of time: a new step is scheduled after stepTimeout plus one second.
                        // The break leaves the loop with solved still false, so the method returns
                        // just below without counting a solution.
                        challenge.timer.schedule(new PhoneVerificationFragment(challenge, requestType, 1), stepTimeout + 1000L);
                        break;
                    }
                }
                if (challenge.state == 2) {
                    challenge.onComputeCancelled();
                    return;
                }
            }
            if (!solved) {
                return;
            }
            // The count grows only on success, and reportProgress receives the new count, from 1
            // to 10.
            challenge.challengeCount++;
            challenge.challengeStartTime = SystemClock.uptimeMillis();
            challenge.reportProgress(challenge.challengeCount);
            // Fewer than ten solutions: the iteration counter is reset and the next challenge is
            // scheduled after the server timeout plus this step's elapsed time.
            if (challenge.challengeCount < 10) {
                challenge.iteration = 0;
                challenge.timer.schedule(new PhoneVerificationFragment(challenge, requestType, 1), challenge.timeout + elapsed);
                return;
            }
            // Ten solutions reached: buildResult reads the three lists before they are replaced
            // with empty ones, so this order must be kept.
            challenge.iteration = 0;
            challenge.buildResult();
            challenge.solutions = new ArrayList<>();
            challenge.solveTimes = new ArrayList<>();
            challenge.solveIterations = new ArrayList<>();
            challenge.setState(0);
            // For request type 0, parameters older than ttl seconds are fetched again after 100
            // ms. For example, ttl 300 triggers a refetch once more than 300000 ms have passed
            // since paramsTime.
            if (SystemClock.uptimeMillis() - challenge.paramsTime > challenge.ttl * 1000L && requestType == 0) {
                challenge.schedule(requestType, 100L);
            }
            challenge.notifyComplete();
        } catch (NoSuchAlgorithmException e) {
            Diagnostics.logError("PoW", "computeProofOfWork: " + e.toString());
        }
    }

    /**
     * Decides for code 20 whether the native library file must be downloaded. It reads the last
     * update time and the version from preferences, then starts a download when the file is
     * missing or the last update was seven or more days ago. The block locks SdmFileManager.class,
     * so it runs one at a time with any other code that locks the same class. The worker thread is
     * renamed first so log lines can be traced to this check.
     */
    private void checkSdmPlugin() {
        Thread.currentThread().setName("Loc-SDM-CheckPlugin" + hashCode());
        SdmFileManager manager = (SdmFileManager) target;
        synchronized (SdmFileManager.class) {
            PrefsStore prefsStore = new PrefsStore("sp_libSdmSo_filename");
            // The manager keeps this store, and the version is read back through the field just
            // set.
            manager.preferences = prefsStore;
            long lastTime = prefsStore.readLong("libSdm_last_time");
            // Age of the last recorded update in ms. A clock set backwards makes this negative,
            // which counts as fresh and skips the download.
            long sinceLastUpdate = System.currentTimeMillis() - lastTime;
            manager.versionNumber = ((PrefsStore) manager.preferences).readValue("libSdm_version_num");
            File file = new File(SdmPaths.libraryPath);
            Logger2.info("SdmFileManager", "the file isFileExist is " + file.exists());
            // The library is downloaded again when missing or older than seven days.
            if (file.exists() && sinceLastUpdate < 604800000L) {
                Logger2.info("SdmFileManager", "libSdm file is exists and is not need update");
            } else {
                Logger2.info("SdmFileManager",
                        "libSdm file is not exists or determine whether the libSdm file needs to be updated ");
                DownloadFileParam param = new DownloadFileParam();
                param.setFileName("libSdm.7z");
                param.setSaveFilePath(SdmPaths.saveDirectory);
                param.setServiceType("Sdm");
                param.setSubType("libSdm");
                SdmDownloadListener listener = new SdmDownloadListener(manager);
                // Download request code 19, with a listener and a handler both bound to the same
                // manager.
                new DownloadRequest(19, param, listener).start(new SdmDownloadHandler(manager));
            }
        }
    }

    /**
     * Wraps drainQueue so that an Error thrown out of it resets the worker state to 1 under the
     * queue lock before it is rethrown. Without this the state would stay 4, and every later drain
     * would return at once and leave tasks queued. RuntimeExceptions from tasks never get here,
     * because drainQueue catches them.
     */
    private void drainQueueSafely() {
        try {
            drainQueue();
        } catch (Error e) {
            synchronized (((SerialExecutor) target).queue) {
                ((SerialExecutor) target).workerState = 1;
            }
            throw e;
        }
    }

    /**
     * Runs queued tasks one at a time on the calling thread until the queue is empty. The queue
     * lock guards the worker state, the run counter and each poll, but tasks run outside the lock,
     * so other threads can enqueue while a task runs. State 4 marks an active drainer and state 1
     * an idle one.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque arrayDeque = ((SerialExecutor) target).queue;
                Runnable runnable;
                synchronized (arrayDeque) {
                    // The worker is claimed only on the first pass; later passes only poll.
                    if (!started) {
                        // Another worker is already draining the queue.
                        if (((SerialExecutor) target).workerState == 4) {
                            return;
                        }
                        ((SerialExecutor) target).workerRunCount++;
                        ((SerialExecutor) target).workerState = 4;
                        started = true;
                    }
                    runnable = ((SerialExecutor) target).queue.poll();
                    // State 1 is set and the method returns inside the same locked block, so a
                    // task enqueued afterwards always sees an idle worker.
                    if (runnable == null) {
                        ((SerialExecutor) target).workerState = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so no task sees an interrupt left by
                // an earlier one. The flags are ORed together and restored in finally.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    DebugLog.log("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Dispatches on taskId. Each case casts target to its own type and does one job.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                int steps = CircleProgressBar.k;
                CircleProgressBar circleProgressBar = (CircleProgressBar) this.target;
                int i2 = circleProgressBar.h;
                // Each tick adds 1 to both counters, asks for a redraw and posts the stored
                // runnable again after 100 ms. Once the int counter reaches 9 nothing more is
                // posted, so a counter that starts at 0 ticks nine times.
                if (i2 < 9) {
                    circleProgressBar.h = i2 + 1;
                    circleProgressBar.b += 1.0f;
                    circleProgressBar.postInvalidate();
                    circleProgressBar.i.postDelayed(circleProgressBar.j, 100);
                    return;
                }
                return;
            }
            // Rebuilds the options menu: it clears the menu, asks the window callback to create
            // and then prepare panel 0, and clears the menu again if either call returns false, so
            // a refused menu ends up empty.
            case 1: {
                v0_2 actionBar = (v0_2) this.target;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.q();
                MenuBuilder menuBuilder;
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) menu;
                } else {
                    menuBuilder = null;
                }
                // Item-change dispatch is paused during the rebuild and resumed in finally, so
                // listeners are not told about each item in turn and dispatch resumes even if the
                // callback throws.
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            }
            // One frame of auto-scroll. While the helper is animating, it scrolls the target by
            // velocity times elapsed ms times a ramp factor, then posts itself for the next
            // animation frame. It stops once the stop time plus the ramp-down has passed or
            // shouldAnimate returns false.
            case 2: {
                AutoScrollHelper helper = (AutoScrollHelper) this.target;
                if (AutoScrollHelpers.isAnimating(helper)) {
                    View targetView = AutoScrollHelpers.target(helper);
                    AutoScrollHelpers.Scroller scroller = AutoScrollHelpers.scroller(helper);
                    // First frame after a reset: the scroller restarts from now with no stop time,
                    // so the time limit in the next check does not apply.
                    if (AutoScrollHelpers.needsReset(helper)) {
                        AutoScrollHelpers.setNeedsReset(helper, false);
                        scroller.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                        scroller.setStopTime(-1);
                        scroller.setDeltaTime(scroller.startTime());
                        scroller.setStopValue(0.5f);
                    }
                    if ((scroller.stopTime() <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime() + ((long) scroller.effectiveRampDown())) && AutoScrollHelpers.shouldAnimate(helper)) {
                        // Sends one ACTION_CANCEL (action 3) to the target so its own touch
                        // handling stops while the helper scrolls it.
                        if (AutoScrollHelpers.needsCancel(helper)) {
                            AutoScrollHelpers.setNeedsCancel(helper, false);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        long lastTime = scroller.deltaTime();
                        if (lastTime != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.valueAt(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - lastTime;
                            scroller.setDeltaTime(currentAnimationTimeMillis);
                            float elapsedTime = elapsed;
                            // The factor 4v − 4v² peaks at v = 0.5. For example, v = 0.5, 16 ms
                            // elapsed and velocity 2 give 16 × 1.0 × 2 = 32 px. Only the vertical
                            // axis scrolls.
                            helper.scrollTargetBy(0, (int) (elapsedTime * (((-4.0f * value) * value) + (4.0f * value)) * scroller.targetVelocityY()));
                            targetView.postOnAnimation(this);
                            return;
                        }
                        // A zero delta time means the scroller was never started.
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    AutoScrollHelpers.setAnimating(helper, false);
                    return;
                }
                return;
            }
            // Returns the drag helper to state 0, the idle state, as a deferred callback.
            case 3:
                ViewDragHelpers.setDragState((ViewDragHelper) this.target, 0);
                return;
            // Deferred data-binding rebind. It clears the pending flag, unregisters listener
            // references the garbage collector has enqueued, then rebinds only if the root view is
            // attached. Otherwise it re-adds the reattach listener, removing it first so it is
            // never registered twice, and the rebind waits for attach.
            case 4:
                synchronized (this) {
                    ViewDataBindings.setPendingRebind((ViewDataBinding) this.target, false);
                }
                while (true) {
                    Reference reference = ViewDataBindings.referenceQueue().poll();
                    if (reference != null) {
                        if (ViewDataBindings.isListener(reference)) {
                            ViewDataBindings.unregister(reference);
                        }
                    } else if (!((ViewDataBinding) this.target).getRoot().isAttachedToWindow()) {
                        ((ViewDataBinding) this.target).getRoot().removeOnAttachStateChangeListener(ViewDataBindings.rootReattachedListener());
                        ((ViewDataBinding) this.target).getRoot().addOnAttachStateChangeListener(ViewDataBindings.rootReattachedListener());
                        return;
                    } else {
                        ((ViewDataBinding) this.target).executePendingBindings();
                        return;
                    }
                }
            // Ticks every 200 ms until the task is removed from the handler. Session time grows by
            // 200 only on ticks where a player exists and is playing, so paused time is not
            // counted: three playing ticks and two paused ones add 600.
            case 5: {
                VideoController videoController = (VideoController) this.target;
                androidx.media3.common.Player player = videoController.player;
                if (player != null && player.isPlaying()) {
                    videoController.sessionTime += 200;
                    videoController.getOnSessionTimeUpdated().invoke(Long.valueOf(videoController.sessionTime));
                }
                VideoController.getHandler(videoController).postDelayed(this, 200);
                return;
            }
            // Resumes a paused animator from where it stopped rather than restarting it.
            case 6:
                ((ObjectAnimator) this.target).resume();
                return;
            case 7: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.i == null) {
                    appStartTrace.j = new com.google.firebase.perf.util.Timer();
                    return;
                }
                return;
            }
            // Indeterminate loop: every 1500 ms it posts the bar's runnable again, flips the
            // direction, and animates progress to 0 when the new direction is TO_RIGHT or to the
            // maximum when it is TO_LEFT, so the arc sweeps back and forth. When indeterminate
            // mode is off nothing is posted and the loop ends.
            case 8: {
                CircularProgressBar progressBar = (CircularProgressBar) this.target;
                if (progressBar.getIndeterminateMode()) {
                    Handler handler = CircularProgressBars.handler(progressBar);
                    if (handler != null) {
                        handler.postDelayed(CircularProgressBars.indeterminateRunnable(progressBar), 1500);
                    }
                    CircularProgressBars.setDirection(progressBar, CircularProgressBars.isToRight(progressBar, CircularProgressBars.direction(progressBar)) ? CircularProgressBar.ProgressDirection.TO_LEFT : CircularProgressBar.ProgressDirection.TO_RIGHT);
                    if (CircularProgressBars.isToRight(progressBar, CircularProgressBars.direction(progressBar))) {
                        progressBar.setProgressWithAnimation(0.0f, 1500L);
                        return;
                    } else {
                        progressBar.setProgressWithAnimation(progressBar.getProgressMax(), 1500L);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Registers the request manager as a listener on its own lifecycle.
            case 9: {
                RequestManager request = (RequestManager) this.target;
                RequestManagers.lifecycle(request).addListener(request);
                return;
            }
            // Records the current default handler in the target under the target's lock, then
            // makes the class's static handler the process default. It does nothing when there is
            // no default or the default already has this handler's class name, so the handler
            // never records itself as the previous one.
            case 10: {
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (defaultUncaughtExceptionHandler == null || com.huawei.agconnect.crash.internal.c_2.class.getName().equals(defaultUncaughtExceptionHandler.getClass().getName())) {
                    Logger.d("AGConnectCrashHandler", "default handler is AGC Crash Handler, ignore...");
                    return;
                }
                com.huawei.agconnect.crash.internal.c_2 crashHandler = (com.huawei.agconnect.crash.internal.c_2) this.target;
                synchronized (crashHandler) {
                    Logger.i("AGConnectCrashHandler", "record last crash handler:" + defaultUncaughtExceptionHandler.getClass().getName());
                    crashHandler.c = defaultUncaughtExceptionHandler;
                }
                Thread.setDefaultUncaughtExceptionHandler(com.huawei.agconnect.crash.internal.c_2.h);
                return;
            }
            // Uploads stored crash reports in three passes: Java crash files, then native crash
            // files merged into one event body, then non-fatal files. The first two sets are
            // trimmed before the non-fatal pass. Each upload receives its report together with the
            // file it came from.
            case 11: {
                Context context = (Context) this.target;
                File crashDir = CrashDirs.getDirectory(context, ".AGConnectCrash");
                List<File> crashFiles;
                // A missing directory and a failed listing both give an empty list, so the loop
                // below does nothing.
                if (crashDir == null) {
                    crashFiles = new ArrayList<>(0);
                } else {
                    File[] files = crashDir.listFiles();
                    if (files == null) {
                        crashFiles = new ArrayList<>(0);
                    } else {
                        crashFiles = Arrays.asList(files);
                    }
                }
                Logger.i("UploadFile", "upload crash files, size:" + crashFiles.size());
                for (File file : crashFiles) {
                    String content;
                    try {
                        BufferedSource source = Okio.buffer(Okio.source(file));
                        content = source.readUtf8();
                    } catch (IOException e) {
                        continue;
                    }
                    EventBody body = EventBody.creatByJson(content);
                    // Files whose JSON does not parse are skipped and left on disk; unreadable
                    // files are skipped the same way.
                    if (body == null) {
                        continue;
                    }
                    CrashReport report = new CrashReport();
                    report.setBody(body);
                    CrashUploader.instance.getClass();
                    CrashUploader.upload(context, report, file);
                }
                AGConnectNativeCrash nativeCrash = new AGConnectNativeCrash(context);
                List<File> loadFile = nativeCrash.loadFile(context, false);
                // Native files share the event body built once by collectInfo. Each file
                // overwrites its summary, time, logs, status, user and stack before upload, so
                // each report carries only the current file's data.
                if (loadFile.size() > 0) {
                    nativeCrash.collectInfo();
                    EventBody eventBody = nativeCrash.getEventBody();
                    for (File file2 : loadFile) {
                        String content;
                        try {
                            BufferedSource source = Okio.buffer(Okio.source(file2));
                            content = source.readUtf8();
                        } catch (IOException e) {
                            continue;
                        }
                        AGConnectNativeInfo info = AGConnectNativeInfo.creatByJson(content);
                        if (info == null) {
                            // A native file that does not parse is deleted, while a Java crash
                            // file that does not parse is kept.
                            if (!file2.delete()) {
                                Logger.e("UploadFile", "creat json failed and delete file failed");
                            }
                            continue;
                        }
                        String summary = info.getSummary();
                        long eventtime = info.getEventtime();
                        List<LogInfo> logInfos = info.getLogInfos();
                        List<StatusInfo> statusInfos = info.getStatusInfos();
                        String userId = info.getUserId();
                        Event event = eventBody.getEvent();
                        event.setSummary(summary);
                        event.setEventtime(eventtime);
                        event.setLogInfos(logInfos);
                        event.setStatusInfos(statusInfos);
                        event.setUserId(userId);
                        event.setType("NDK");
                        StackInfo stackInfo = new StackInfo();
                        stackInfo.setMessage(summary);
                        stackInfo.setStack(info.getStack());
                        ArrayList<StackInfo> arrayList = new ArrayList<>();
                        arrayList.add(stackInfo);
                        event.setStack(arrayList);
                        CrashReport report = new CrashReport();
                        report.setBody(eventBody);
                        CrashUploader.instance.getClass();
                        CrashUploader.upload(context, report, file2);
                    }
                }
                // Keep at most ten crash files and ten native crash files.
                File crashDir2 = CrashDirs.getDirectory(context, ".AGConnectCrash");
                List<File> sortedFiles;
                if (crashDir2 == null) {
                    sortedFiles = new ArrayList<>(0);
                } else {
                    File[] files = crashDir2.listFiles();
                    if (files == null) {
                        sortedFiles = new ArrayList<>(0);
                    } else {
                        // Sorted with the comparator before trimming so that the first entries in
                        // sort order are the ones deleted. For example, 13 files give 3 deletions,
                        // and with ten or fewer files the count is zero or negative and nothing is
                        // deleted.
                        Arrays.sort(files, new com.huawei.agconnect.crash.internal.a(1));
                        sortedFiles = Arrays.asList(files);
                    }
                }
                int size = sortedFiles.size() - 10;
                for (int i3 = 0; i3 < size; i3++) {
                    if (!sortedFiles.get(i3).delete()) {
                        Logger.e("UploadFile", "delete file failed");
                    }
                }
                // Native files are trimmed in the order loadFile returns them, with no sort here.
                List<File> loadFile2 = new AGConnectNativeCrash(context).loadFile(context, false);
                int size2 = loadFile2.size() - 10;
                for (int i4 = 0; i4 < size2; i4++) {
                    if (!loadFile2.get(i4).delete()) {
                        Logger.e("UploadFile", "delete native file failed");
                    }
                }
                // Non-fatal reports are found through the globally held application context rather
                // than the passed context, and this directory is not trimmed here.
                File nonFatalDir = CrashDirs.getDirectory((Context) AppContextHolder.instance.context, ".AGCCrashNonFatal");
                List<File> nonFatalFiles;
                if (nonFatalDir == null) {
                    nonFatalFiles = new ArrayList<>(0);
                } else {
                    File[] files = nonFatalDir.listFiles();
                    nonFatalFiles = files == null ? Collections.<File>emptyList() : Arrays.asList(files);
                }
                for (File file3 : nonFatalFiles) {
                    String content;
                    try {
                        BufferedSource source = Okio.buffer(Okio.source(file3));
                        content = source.readUtf8();
                    } catch (IOException e) {
                        continue;
                    }
                    EventBody body = EventBody.creatByJson(content);
                    if (body == null) {
                        continue;
                    }
                    CrashReport report = new CrashReport();
                    report.setBody(body);
                    CrashUploader.instance.getClass();
                    CrashUploader.upload(context, report, file3);
                }
                return;
            }
            // Posts the solved proof-of-work response with its context as JSON to the verify path
            // and acts on the reply. On success it stores the token and an expiry ttl seconds
            // ahead. With a new payload it resets progress on the main thread, returns to state 0
            // and schedules another run after 100 ms. State 3 marks a verification in flight.
            case 12: {
                ProofOfWorkRegistry registry = ProofOfWorkRegistry.instance;
                ClickAction action = (ClickAction) this.target;
                String powResponse = action.powResponse;
                action.setState(3);
                String url = CommonUtils.appendString(new StringBuilder(), null, "/_sec/cp_challenge/verify");
                HttpURLConnection httpURLConnection = null;
                boolean success = false;
                // Cancelling or receiving a new challenge payload skips the final state check.
                boolean handled = false;
                try {
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                    // Connecting may take up to 15 s and each read up to 10 s; a stalled server
                    // ends in an IOException that is logged below.
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("User-Agent", Diagnostics.userAgent());
                    JSONObject request = new JSONObject();
                    request.put("pow_response", powResponse);
                    request.put("context", action.context);
                    String requestBody = request.toString();
                    DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    dataOutputStream.write(requestBody.getBytes("UTF-8"));
                    dataOutputStream.flush();
                    dataOutputStream.close();
                    if (httpURLConnection.getResponseCode() == 200) {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                        StringBuffer stringBuffer = new StringBuffer();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            stringBuffer.append(readLine);
                        }
                        bufferedReader.close();
                        JSONObject response = new JSONObject(stringBuffer.toString());
                        success = response.getBoolean("success");
                        // Checked after the reply arrives because the state can be changed from
                        // another thread while the request is out; any state other than 3 is
                        // treated as a cancel.
                        if (action.state != 3) {
                            Diagnostics.log(5, "v", "Cancel Verify");
                            action.listener.getClass();
                            handled = true;
                        } else if (success) {
                            action.token = response.getString("token");
                            // For example, ttl 300 sets the expiry 300000 ms after the current
                            // time.
                            action.tokenExpiry = System.currentTimeMillis() + (action.ttl * 1000L);
                        } else if (response.has("payload")) {
                            action.payload = response.getString("payload");
                            action.listener.getClass();
                            registry.progress = 0.0f;
                            MultiDelegate multiDelegate = registry.delegate;
                            int dialogState = CCADialogActivity.d;
                            // The delegate is told about progress 0 through a post to the main
                            // looper.
                            new Handler(Looper.getMainLooper()).post(new ProgressUpdate(multiDelegate, 0.0f, 0));
                            action.setState(0);
                            action.schedule(1, 100L);
                            handled = true;
                        }
                    } else {
                        httpURLConnection.getResponseMessage();
                    }
                } catch (MalformedURLException e) {
                    Diagnostics.logError("v", e.toString());
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    Diagnostics.logError("v", e.toString());
                    e.printStackTrace();
                } catch (IOException e) {
                    Diagnostics.logError("v", e.toString());
                    e.printStackTrace();
                } catch (JSONException e) {
                    Diagnostics.logError("v", e.toString());
                    e.printStackTrace();
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                // Reached when the reply was neither a cancel nor a new payload, including after
                // any logged failure.
                if (!handled) {
                    if (action.state == 3) {
                        if (success) {
                            action.listener.getClass();
                            throw null;
                        }
                        action.listener.getClass();
                        throw null;
                    }
                    action.listener.getClass();
                }
                ClickAction current = ClickAction.instance;
                return;
            }
            // Fetches challenge parameters for code 13. Only a challenge in state 0 moves to state
            // 1 and fetches; state 2 reports the cancel, and any other state returns at once, so
            // fetches never overlap. Retries and periodic refreshes are scheduled on the challenge
            // itself.
            case 13: {
                PhoneVerificationFragment request = (PhoneVerificationFragment) this.target;
                PowChallenge challenge = request.challenge;
                int requestType = request.requestType;
                Locale locale = PowChallenge.LOCALE;
                synchronized (challenge) {
                    int state = challenge.state;
                    if (state != 0) {
                        if (state == 2) {
                            challenge.onFetchCancelled();
                        }
                        return;
                    }
                    challenge.state = 1;
                }
                boolean fetched = false;
                Diagnostics.log(4, "PoW", "Getting PoW Parameters from Akamai...\"");
                HttpURLConnection httpURLConnection2 = null;
                try {
                    httpURLConnection2 = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(challenge.getParamsUrl()).openConnection());
                    httpURLConnection2.setReadTimeout(10000);
                    httpURLConnection2.setConnectTimeout(15000);
                    httpURLConnection2.setRequestMethod("GET");
                    httpURLConnection2.setUseCaches(false);
                    httpURLConnection2.setRequestProperty("User-Agent", Diagnostics.userAgent());
                    int responseCode = httpURLConnection2.getResponseCode();
                    if (responseCode == 200) {
                        BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(httpURLConnection2.getInputStream()));
                        StringBuffer stringBuffer3 = new StringBuffer();
                        while (true) {
                            String readLine2 = bufferedReader2.readLine();
                            if (readLine2 == null) {
                                break;
                            }
                            stringBuffer3.append(readLine2);
                        }
                        bufferedReader2.close();
                        // getInt, getLong and getString throw JSONException when a key is missing,
                        // so a partial reply leaves fetched false even though earlier fields were
                        // already set. Parameter n is read only for request type 0.
                        JSONObject params = new JSONObject(stringBuffer3.toString());
                        challenge.mode = params.getInt("mode");
                        challenge.nonce = params.getString("nonce");
                        challenge.ttl = params.getLong("ttl");
                        challenge.difficulty = params.getLong("difficulty");
                        challenge.timeout = params.getLong("timeout");
                        if (requestType == 0) {
                            challenge.paramN = params.getLong("n");
                        }
                        challenge.stepTimeout = params.getLong("s_timeout");
                        challenge.checksum = params.getString("checksum");
                        fetched = true;
                    } else {
                        Diagnostics.logError("PoW", "Failed to get PoW Params, HTTP response code: ".concat(String.valueOf(responseCode)));
                    }
                } catch (JSONException e) {
                    Diagnostics.logError("PoW", "JSONException:" + e.toString());
                } catch (Exception e) {
                    Diagnostics.logError("PoW", "Exception:" + e.toString());
                    e.printStackTrace();
                } finally {
                    if (httpURLConnection2 != null) {
                        httpURLConnection2.disconnect();
                    }
                }
                // On failure the partly set fields are cleared. Type 1 just returns to state 0.
                // Other types retry after 5 s while the count is under ten: retryCount 9 schedules
                // a tenth retry, and 10 schedules none.
                if (!fetched) {
                    challenge.clearParams();
                    if (requestType == 1) {
                        challenge.setState(0);
                    } else {
                        int retries = challenge.retryCount;
                        if (retries < 10) {
                            challenge.retryCount = retries + 1;
                            challenge.schedule(requestType, 5000L);
                        }
                        challenge.setState(0);
                    }
                } else {
                    // Mode 0 returns to state 0 without scheduling a solve step.
                    if (challenge.mode == 0) {
                        challenge.setState(0);
                    } else {
                        challenge.paramsTime = SystemClock.uptimeMillis();
                        // The hash seed and the challenge string both embed the fetch time and the
                        // nonce, so each fetch gives a new challenge.
                        challenge.challengeHash = "null" + challenge.paramsTime + challenge.nonce;
                        challenge.challengeString = "null;" + challenge.paramsTime + ";" + challenge.nonce + ";" + challenge.difficulty + ";" + challenge.checksum;
                        challenge.challengeStartTime = SystemClock.uptimeMillis();
                        challenge.challengeCount = 0;
                        // A cancel that arrived during the fetch is honoured here, before any
                        // solve step is scheduled.
                        if (challenge.state == 2) {
                            Diagnostics.log(5, "PoW", "Cancel Get Params");
                            challenge.onFetchCancelled();
                            return;
                        }
                        challenge.timer.schedule(new PhoneVerificationFragment(challenge, requestType, 1), 100L);
                    }
                    // Type 0 schedules the next fetch ttl seconds ahead in both modes, so its
                    // parameters are refreshed on that period.
                    if (requestType == 0) {
                        challenge.schedule(requestType, challenge.ttl * 1000L);
                    }
                }
                return;
            }
            case 14:
                computeProofOfWork();
                return;
            case 15: {
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                while (true) {
                    try {
                        while (true) {
                            // Runs until the thread is interrupted. It blocks until a tracked
                            // reference is cleared, then hands it over.
                            serviceHolder.onRequestFinished((ResourceReference) ((ReferenceQueue) serviceHolder.tertiary).remove());
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag for the thread's owner and ends the loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            // Reports the focus gesture as ended with false through the engine's focus helper,
            // passing the request's gesture and point.
            case 16: {
                androidx.appcompat.view.menu.f_2 focusRequest = (androidx.appcompat.view.menu.f_2) this.target;
                ((LegacyCameraEngine) focusRequest.e).focusHelper.dispatchOnFocusEnd((Gesture) focusRequest.c, false, (PointF) focusRequest.d);
                return;
            }
            // Cancels autofocus, then clears focus and metering areas, each only when the camera
            // reports support for at least one such area. The engine applies its focus mode to the
            // same parameters before they are written back in one setParameters call.
            case 17: {
                CameraTask cameraTask = (CameraTask) this.target;
                ((LegacyCameraEngine) ((androidx.appcompat.view.menu.f_2) cameraTask.request).e).camera.cancelAutoFocus();
                Camera.Parameters parameters = ((LegacyCameraEngine) ((androidx.appcompat.view.menu.f_2) cameraTask.request).e).camera.getParameters();
                int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
                int maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
                if (maxNumFocusAreas > 0) {
                    parameters.setFocusAreas(null);
                }
                if (maxNumMeteringAreas > 0) {
                    parameters.setMeteringAreas(null);
                }
                ((LegacyCameraEngine) ((androidx.appcompat.view.menu.f_2) cameraTask.request).e).applyFocusMode(parameters);
                ((LegacyCameraEngine) ((androidx.appcompat.view.menu.f_2) cameraTask.request).e).camera.setParameters(parameters);
                return;
            }
            // getParameters returns a copy, so the engine's changes take effect only when
            // setParameters writes it back.
            case 18: {
                LegacyCameraEngine cameraController = (LegacyCameraEngine) this.target;
                Camera.Parameters parameters2 = cameraController.camera.getParameters();
                cameraController.applyParameters(parameters2);
                cameraController.camera.setParameters(parameters2);
                return;
            }
            // Runs a focus step and then a metering step as one chain on the camera session.
            case 19: {
                ActionHolder cameraSession = (ActionHolder) ((androidx.appcompat.view.menu.f_2) ((CameraRequest) this.target).request).e;
                int sessionCount = CameraSession.sessionCount;
                CameraStep[] cameraSteps = {new CameraFocusStep(cameraSession, 0), new MeteringStep(1)};
                new StepChain(Arrays.asList(cameraSteps)).execute(cameraSession);
                return;
            }
            case 20:
                checkSdmPlugin();
                return;
            case 21: {
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                // getAndSet(null) lets only the first caller see the pending action, so the
                // callback is removed from the handler at most once.
                if (((CancellableRunnable) callbackHolder.runnable).pendingAction.getAndSet(null) != null) {
                    ((Handler) callbackHolder.handler).removeCallbacks((CancellableRunnable) callbackHolder.runnable);
                    return;
                }
                return;
            }
            case 22:
                drainQueueSafely();
                return;
            // Marks scrolling as state 0, then repopulates the pager's pages.
            case 23: {
                ViewPager viewPager = (ViewPager) this.target;
                ViewPagers.setScrollState(viewPager, 0);
                ViewPagers.populate(viewPager);
                return;
            }
            case 24:
                ((SourceLoad) this.target).cancel(true);
                return;
            // Drops both references held by the holder.
            case 25: {
                TaskHolder taskHolder = (TaskHolder) this.target;
                taskHolder.second = null;
                taskHolder.first = null;
                return;
            }
            case 26: {
                VisibilityChecker feedState = (VisibilityChecker) this.target;
                if (feedState.getRecyclerView() != null) {
                    Function0 visibilityCheck = feedState.getVisibilityProvider();
                    // With no visibility check the state is reported as not visible. It is updated
                    // only while its list is set.
                    boolean visible = visibilityCheck == null ? false : ((Boolean) visibilityCheck.invoke()).booleanValue();
                    feedState.setVisible(visible);
                }
                // Polls every 2 s whether or not a list is set.
                feedState.handler().postDelayed(this, 2000L);
                return;
            }
            case 27:
                ((Disposable) ((DisposableHolder) this.target).disposable).dispose();
                return;
            case 28: {
                DelayedWorker delayedWorker = (DelayedWorker) this.target;
                delayedWorker.scheduled = false;
                delayedWorker.process();
                return;
            }
            // Any other code: starts a Play services check only if canStart allows it, marking it
            // running under the lock. A stored retryAfter date later than now throttles the run.
            // Otherwise two sources load in parallel; once both finish, a continuation combines
            // them on the check's executor, and a final continuation runs after that one whether
            // or not it failed.
            default: {
                PlayServicesCheck checkPlayServicesTask = (PlayServicesCheck) this.target;
                boolean ready;
                synchronized (checkPlayServicesTask) {
                    ready = checkPlayServicesTask.canStart();
                    if (ready) {
                        synchronized (checkPlayServicesTask) {
                            checkPlayServicesTask.running = true;
                        }
                    }
                }
                if (ready) {
                    CheckResult result = checkPlayServicesTask.store.getResult();
                    // For example, a retryAfter one minute ahead stops the check here and reports
                    // throttling.
                    if (new Date(checkPlayServicesTask.clock.currentTimeMillis()).before(result.retryAfter)) {
                        checkPlayServicesTask.onThrottled();
                        return;
                    }
                    TaskSource taskSource = (TaskSource) checkPlayServicesTask.source;
                    Task firstTask = taskSource.loadFirst();
                    Task secondTask = taskSource.loadSecond();
                    Task updateTask = Tasks.whenAllComplete(new Task[]{firstTask, secondTask}).continueWithTask(checkPlayServicesTask.executor, new androidx.transition.i(checkPlayServicesTask, firstTask, secondTask, 7));
                    Tasks.whenAllComplete(new Task[]{updateTask}).continueWith(checkPlayServicesTask.executor, new ListenerWrapper(19, checkPlayServicesTask, updateTask));
                    return;
                }
                return;
            }
        }
    }
}
