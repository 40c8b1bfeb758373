/*
 * Media source for a single media item: createPeriod opens a cache-backed data source on the
 * item's URI and builds a ProgressiveMediaPeriod, and releasePeriod tears one down. Timelines are
 * published through notifyTimelineChanged; until the first updateSourceInfo call the
 * SinglePeriodTimeline is wrapped in a LiveTimeline, after which it is republished only when the
 * window start, the seek map's dynamic flag or the placeholder flag changes.
 */
package media.source;

import android.net.Uri;
import android.os.Looper;

import androidx.compose.runtime.g1_2;

import app.selectproduct.MainThreadTask;
import app.ui.spinner.CallbackDelegate;
import app.util.platform.PlatformHelper;

import hd.KeyParams;

import t6.o0_2;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public final e7.f_2 drmSessionManagerProvider;
    public boolean needsTimelineRefresh;
    public t6.w_2 mediaItem;

    public ProgressiveMediaSource(t6.w_2 mediaItem, KeyParams keyParams, CallbackDelegate callbackDelegate, PlatformHelper platformHelper) {
        this.mediaItem = mediaItem;
        this.providers = keyParams;
        this.bandwidthMeter = callbackDelegate;
        this.drmSessionManagerProvider = e7.f_2.a;
        this.loadErrorHandlingPolicy = platformHelper;
        // 1048576 is 1024 * 1024 bytes, handed to each period as its continue-loading interval.
        this.continueLoadingCheckIntervalBytes = 1048576;
        this.needsTimelineRefresh = true;
        // Long.MIN_VALUE + 1; updateSourceInfo treats this same value as no start given and keeps
        // the stored one.
        this.windowStartUs = -9223372036854775807L;
    }

    @Override // media.source.BaseMediaSource
    public final MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, sx0.b_2 allocator, long j) {
        y6.e_2 sourceFactory;
        g1_2 sourceConfig = (g1_2) this.providers.e;
        ce.d_2 sink = null;
        // Without providers.e there is no source factory and therefore no sink; the cache in
        // providers.c must be non-null either way, or getClass throws.
        if (sourceConfig != null) {
            sourceFactory = new y6.e_2(sourceConfig.b, sourceConfig.c, (y6.l_2) sourceConfig.d);
        } else {
            sourceFactory = null;
        }
        int i = this.providers.b;
        z6.m_2 cache = (z6.m_2) this.providers.c;
        cache.getClass();
        if (sourceFactory != null) {
            sink = new ce.d_2(cache);
        }
        ((y6.n_2) this.providers.d).getClass();
        z6.d_2 dataSource = new z6.d_2(cache, sourceFactory, new y6.g_2(false), sink, i);
        y6.o_2 listener = this.drmSessionManager;
        // drmSessionManager is set in prepareSourceInternal, so periods created before preparation
        // get no listener on their data source.
        if (listener != null) {
            dataSource.w(listener);
        }
        // The media item must carry a local configuration; its uri and its e are what the period
        // receives.
        t6.t_2 localConfiguration = getMediaItem().b;
        localConfiguration.getClass();
        Object obj = ProgressiveMediaPeriod.O;
        Uri uri = localConfiguration.a_3;
        w6.a.k(this.playerId);
        return new ProgressiveMediaPeriod(uri, dataSource, new et.b_2((r7.j_2) this.bandwidthMeter.target), this.drmSessionManagerProvider, new e7.d_2(this.drmEventListeners.c, 0, mediaPeriodId), this.loadErrorHandlingPolicy, new e7.d_2(this.eventListeners.c, 0, mediaPeriodId), this, allocator, this.continueLoadingCheckIntervalBytes, w6.x_2.F(localConfiguration.e), null);
    }

    @Override // media.source.BaseMediaSource
    public final synchronized t6.w_2 getMediaItem() {
        return this.mediaItem;
    }

    @Override // media.source.BaseMediaSource
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override // media.source.BaseMediaSource
    public final void prepareSourceInternal(y6.o_2 listener) {
        // Stored before notifyTimelineChanged so later createPeriod calls can attach it;
        // Looper.myLooper().getClass() throws NullPointerException on a thread without a looper.
        this.drmSessionManager = listener;
        Looper.myLooper().getClass();
        w6.a.k(this.playerId);
        this.drmSessionManagerProvider.getClass();
        notifyTimelineChanged();
    }

    @Override // media.source.BaseMediaSource
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) mediaPeriod;
        // Sample queues are released only when the period's v is true; the loader task, the
        // executor, the handler callbacks and q are handled in every case, and N is then set to
        // true.
        if (progressiveMediaPeriod.v) {
            ProgressiveSampleQueue[] sampleQueues = progressiveMediaPeriod.s;
            int length = sampleQueues.length;
            for (int i = 0; i < length; i++) {
                ProgressiveSampleQueue progressiveSampleQueue = sampleQueues[i];
                progressiveSampleQueue.f();
                com.huawei.agconnect.common.network.d_2 session = progressiveSampleQueue.h;
                // A queue with no session h skips this; otherwise h receives the queue's e and
                // both h and g are set to null.
                if (session != null) {
                    session.v(progressiveSampleQueue.e);
                    progressiveSampleQueue.h = null;
                    progressiveSampleQueue.g = null;
                }
            }
        }
        n7.k_2 loader = progressiveMediaPeriod.k;
        o7.a executor = loader.a;
        n7.h_2 currentTask = loader.b;
        if (currentTask != null) {
            currentTask.a(true);
        }
        executor.execute(new MainThreadTask(progressiveMediaPeriod, 3));
        executor.b.accept(executor.a);
        progressiveMediaPeriod.p.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.q = null;
        progressiveMediaPeriod.N = true;
    }

    @Override // media.source.BaseMediaSource
    public final void releaseSourceInternal() {
        this.drmSessionManagerProvider.getClass();
    }

    @Override // media.source.BaseMediaSource
    public final synchronized void setMediaItem(t6.w_2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    public final void notifyTimelineChanged() {
        o0_2 timeline = new SinglePeriodTimeline(this.windowStartUs, this.windowIsDynamic, this.windowIsPlaceholder, getMediaItem());
        // Wrapped in LiveTimeline only while needsTimelineRefresh is still true, which holds until
        // updateSourceInfo first runs.
        if (this.needsTimelineRefresh) {
            timeline = new LiveTimeline(timeline);
        }
        refreshSourceInfo(timeline);
    }

    public final void updateSourceInfo(long j, r7.u_2 seekMap, boolean z) {
        if (j == -9223372036854775807L) {
            j = this.windowStartUs;
        }
        boolean d = seekMap.d();
        // The first call always republishes: start 10000000, not dynamic and not placeholder
        // publishes once and clears the flag, and a repeat with the same values does nothing.
        if (this.needsTimelineRefresh || this.windowStartUs != j || this.windowIsDynamic != d || this.windowIsPlaceholder != z) {
            this.windowStartUs = j;
            this.windowIsDynamic = d;
            this.windowIsPlaceholder = z;
            this.needsTimelineRefresh = false;
            notifyTimelineChanged();
        }
    }

    public long windowStartUs;
    public boolean windowIsDynamic;
    public y6.o_2 drmSessionManager;
    public final KeyParams providers;
    public boolean windowIsPlaceholder;
    public final CallbackDelegate bandwidthMeter;
    public final PlatformHelper loadErrorHandlingPolicy;
    public final int continueLoadingCheckIntervalBytes;
}
