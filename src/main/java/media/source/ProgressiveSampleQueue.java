package media.source;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.upstream.Allocator;

/**
 * A sample queue of a progressive period (the player's SampleQueue), with the DRM session it holds
 * for its samples, the dispatcher that session reports to and the format last seen upstream.
 */
public class ProgressiveSampleQueue extends SampleQueue {
    public com.huawei.agconnect.common.network.d_2 session;
    public final DrmSessionEventListener.EventDispatcher eventDispatcher;
    public Format upstreamFormat;

    public ProgressiveSampleQueue(Allocator allocator, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
        super(allocator, drmSessionManager, eventDispatcher);
        this.eventDispatcher = eventDispatcher;
    }
}
