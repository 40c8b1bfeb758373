/*
 * Interface for stepping through media with next and reading the start and end time of each
 * position.
 */
package media.request;

import media.snapshot.SnapshotUtils;

public interface MediaIterator {

    public static final SnapshotUtils EMPTY = new SnapshotUtils(0);

    long getStartTimeUs();

    long getEndTimeUs();

    boolean next();
}
