/*
 * Media source that serves one media item as a single period. The constructor stores the item and
 * factories and starts with a placeholder timeline at an unset position. prepareSourceInternal
 * prepares the DRM session manager on the calling thread's looper and publishes a first timeline.
 * createPeriod builds a SinglePeriodMediaPeriod over a fresh data source, and releasePeriod tears
 * it down. updateTimeline replaces the placeholder with real flags and a position, and
 * refreshSourceInfo republishes the timeline whenever they change.
 */
package app.media.source;

import android.os.Looper;

import app.checkout.mapping.CommerceModelMapper;

import common.Assertions;
import drm.DrmEventDispatcher;
import extractor.ExtractorsFactory;
import player.Timeline;
import session.DrmSession;
import support.ExtractorFactory;
import upstream.DataSource;
import upstream.DataSourceFactory;

import java.util.Objects;

/** Media source that exposes a single period for one media item. */

public final class SinglePeriodMediaSource extends MediaSourceBase {
    /**
     * Sentinel for an unset time, one above Long.MIN_VALUE; updateTimeline treats it as "keep the
     * current position".
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final player.LocalConfiguration mediaItem;
    public final DataSourceFactory dataSourceFactory;
    public final loading.LoadErrorPolicyFactory loadErrorPolicyFactory;
    public final CommerceModelMapper loadErrorPolicy;
    public final drm.DrmSessionManager drmSessionManager;
    /**
     * Buffer target passed to each period: 1,048,576 bytes, or 1 MiB.
     */
    public final int targetBufferBytes;

    /**
     * Stays true until the first updateTimeline call; while it is true, published timelines are
     * wrapped in PlaceholderTimeline.
     */
    public boolean isPlaceholderTimeline;
    public long presentationTimeUs;
    public boolean isLive;
    public boolean hasLiveConfig;
    public upstream.TransferListener transferListener;
    public final player.MediaItem mediaSourceInfo;



    public SinglePeriodMediaSource(player.MediaItem mediaItem, DataSourceFactory dataSourceFactory, loading.LoadErrorPolicyFactory loadErrorPolicyFactory, drm.DrmSessionManager drmSessionManager, CommerceModelMapper commerceModelMapper) {
        this.mediaSourceInfo = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorPolicyFactory = loadErrorPolicyFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = commerceModelMapper;
        targetBufferBytes = 1048576;
        isPlaceholderTimeline = true;
        presentationTimeUs = TIME_UNSET;
        player.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        // This dereference throws NullPointerException when the media item has no local
        // configuration, so such items cannot be used.
        localConfiguration.getClass();
        this.mediaItem = localConfiguration;
    }

    @Override
    public player.MediaItem getMediaItem() {
        return mediaSourceInfo;
    }

    @Override
    public void prepareSourceInternal(upstream.TransferListener mediaTransferListener) {
        transferListener = mediaTransferListener;
        drmSessionManager.prepare();
        // Must run on a thread with a Looper; otherwise requireNonNull throws before the DRM
        // manager gets its player.
        Looper looper = Objects.requireNonNull(Looper.myLooper());
        Assertions.checkStateNotNull(drmManager);
        drmSessionManager.setPlayer(looper, drmManager);
        // Publishes the current timeline, which is the placeholder until updateTimeline has been
        // called.
        refreshSourceInfo();
    }

    @Override
    public void releaseSourceInternal() {
        drmSessionManager.release();
    }

    @Override
    public void maybeThrowError() {
        // Do nothing.
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, allocation.Allocator allocator, long startPositionUs) {
        // Each period gets its own data source, and the transfer listener is attached only when
        // prepare supplied one.
        DataSource dataSource = dataSourceFactory.createDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        Object uid = SinglePeriodMediaPeriod.UID;
        Assertions.checkStateNotNull(drmManager);
        // loadErrorPolicyFactory.factory must be an ExtractorsFactory, or the cast throws
        // ClassCastException; both event dispatchers are built with this period's id.
        return new SinglePeriodMediaPeriod(
                mediaItem.uri,
                dataSource,
                new ExtractorFactory((ExtractorsFactory) loadErrorPolicyFactory.factory, 16),
                drmSessionManager,
                new DrmEventDispatcher(drmDispatcher.listeners, 0, id),
                loadErrorPolicy,
                new DrmEventDispatcher(eventDispatcher.listeners, 0, id),
                this,
                allocator,
                targetBufferBytes);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        SinglePeriodMediaPeriod period = (SinglePeriodMediaPeriod) mediaPeriod;
        // Sample queues are touched only for a prepared period; each is emptied, and any DRM
        // session it holds is released and dropped along with the downstream format.
        if (period.prepared) {
            for (SampleQueue sampleQueue : period.sampleQueues) {
                sampleQueue.discardToEnd();
                DrmSession drmSession = sampleQueue.currentDrmSession;
                if (drmSession != null) {
                    drmSession.release(sampleQueue.drmEventDispatcher);
                    sampleQueue.currentDrmSession = null;
                    sampleQueue.downstreamFormat = null;
                }
            }
        }
        period.loader.release(period);
        // A null token removes every pending callback and message on the period's handler; the
        // callback is then cleared and the period marked released.
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    /**
     * Updates the timeline flags and position; an unset position keeps the current one.
     *
     * @param isLive Flag passed to the timeline.
     * @param hasLiveConfig Whether the media item's configuration is passed to the timeline.
     * @param presentationTimeUs The position for the updated timeline, in microseconds.
     */
    public void updateTimeline(boolean isLive, boolean hasLiveConfig, long presentationTimeUs) {
        // Example: with a stored position of 5,000,000 and an unset argument, the position stays
        // 5,000,000, and if the flags also match a non-placeholder timeline, the method returns
        // without republishing.
        if (presentationTimeUs == TIME_UNSET) {
            presentationTimeUs = this.presentationTimeUs;
        }
        if (!isPlaceholderTimeline
                && this.presentationTimeUs == presentationTimeUs
                && this.isLive == isLive
                && this.hasLiveConfig == hasLiveConfig) {
            // Nothing to do.
            return;
        }
        this.presentationTimeUs = presentationTimeUs;
        this.isLive = isLive;
        this.hasLiveConfig = hasLiveConfig;
        // Once the flag is cleared, later timelines are published without the placeholder wrapper.
        this.isPlaceholderTimeline = false;
        refreshSourceInfo();
    }

    public void refreshSourceInfo() {
        Object uid = SinglePeriodTimeline.UID;
        // presentationTimeUs fills two argument positions; the item's liveConfiguration goes in
        // only when hasLiveConfig is true, otherwise null.
        Timeline timeline =
                new SinglePeriodTimeline(
                        TIME_UNSET,
                        TIME_UNSET,
                        presentationTimeUs,
                        presentationTimeUs,
                        0,
                        0,
                        isLive,
                        false,
                        false,
                        null,
                        mediaSourceInfo,
                        hasLiveConfig ? mediaSourceInfo.liveConfiguration : null);
        // Hands the Timeline overload either the wrapped placeholder or the plain timeline.
        refreshSourceInfo(isPlaceholderTimeline ? new PlaceholderTimeline(timeline) : timeline);
    }
}
