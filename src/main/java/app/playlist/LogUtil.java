package app.playlist;

import java.util.List;

/**
 * The playlist of one variant of the stream (its media playlist), as the source factory is told
 * the one loaded before.
 */
public abstract class LogUtil extends BasePlaylist {
    public LogUtil(String playlistId, List streamKeys, boolean removeOnComplete) {
        super(playlistId, streamKeys, removeOnComplete);
    }
}
