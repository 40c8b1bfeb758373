/*
 * Base for playlist specs that holds an id, a read-only view of the stream keys and a
 * removeOnComplete flag; subclasses supply copy.
 */
package app.playlist;

import java.util.Collections;
import java.util.List;

public abstract class BasePlaylist {
    public final boolean removeOnComplete;
    public final String playlistId;
    public final List streamKeys;

    public BasePlaylist(String playlistId, List streamKeys, boolean removeOnComplete) {
        this.playlistId = playlistId;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list show
        // through; a null list throws NullPointerException.
        this.streamKeys = Collections.unmodifiableList(streamKeys);
        this.removeOnComplete = removeOnComplete;
    }

    public abstract Object copy();
}
