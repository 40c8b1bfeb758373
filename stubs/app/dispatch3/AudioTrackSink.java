// Stand-in for ExoPlayer's default audio sink's shared release state: the executor that releases
// audio tracks in the background and the count of releases still pending, under one lock
// (app.notification.TaskRunnable kind 3 shuts the executor down after the last release).
package app.dispatch3;

import java.util.concurrent.ExecutorService;

public final class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;

    private AudioTrackSink() {
    }
}
