/*
 * Abstract base for a media source shared by several SourceCaller clients on one Looper thread.
 * prepareSource registers a caller: the first one binds the source to the current thread's Looper
 * and starts subclass preparation through prepareSourceInternal, while later callers get the
 * cached timeline at once if one exists. Subclasses report new timelines through
 * refreshSourceInfo, which stores the timeline and forwards it to every registered caller in
 * registration order. enabledListeners drives the onEnabled and onDisabled hooks when it changes
 * between empty and non-empty. releaseSource resets all shared state and calls
 * releaseSourceInternal once the last caller leaves.
 */
package app.media.source;

import android.os.Looper;

import allocation.Allocator;
import caller.SourceCaller;
import checks.Assertions;
import drm.DrmManager;
import events.DrmEventListener;
import events.DrmListenerEntry;
import events.EventDispatcher;
import media.MediaItem;
import media.Timeline;
import transfer.TransferListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {
    /**
     * Holds every caller passed to prepareSource, in registration order; duplicates are kept, and
     * releaseSource removes one occurrence at a time.
     */
    public final ArrayList<SourceCaller> eventListeners = new ArrayList<>(1);
    public final HashSet<SourceCaller> enabledListeners = new HashSet<>(1);
    public final EventDispatcher eventDispatcher = new EventDispatcher(1);
    public final EventDispatcher drmDispatcher = new EventDispatcher(0);
    /**
     * Null until the first prepareSource and again after the last release; a non-null value marks
     * the source as prepared.
     */
    public Looper looper;
    public Timeline timeline;
    public DrmManager drmManager;

    public abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();

    public abstract void maybeThrowError();

    public abstract MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs);

    public abstract MediaItem getMediaItem();

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        Iterator it = this.eventListeners.iterator();
        while (it.hasNext()) {
            ((SourceCaller) it.next()).onSourceInfoRefreshed(timeline);
        }
    }

    public final void prepareSource(SourceCaller listener, TransferListener mediaTransferListener, DrmManager drmManager) {
        Looper myLooper = Looper.myLooper();
        Looper looper2 = this.looper;
        // A prepared source can only be prepared again from the thread whose Looper it is bound
        // to; a call from any other thread fails this argument check.
        Assertions.checkArgument(looper2 == null || looper2 == myLooper);
        this.drmManager = drmManager;
        // The timeline is read before the caller is added, so a caller joining an already prepared
        // source gets it immediately instead of waiting for refreshSourceInfo.
        Timeline timeline2 = this.timeline;
        this.eventListeners.add(listener);
        if (this.looper == null) {
            this.looper = myLooper;
            // The first caller is added to the set directly, so onEnabled does not fire for it.
            this.enabledListeners.add(listener);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline2 != null) {
            enableListener(listener);
            listener.onSourceInfoRefreshed(timeline2);
        }
    }

    public final void enableListener(SourceCaller listener) {
        // Dereferences looper, so enabling a caller before any prepareSource throws
        // NullPointerException.
        this.looper.getClass();
        boolean isEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(listener);
        if (isEmpty) {
            onEnabled();
        }
    }

    public final void disableListener(SourceCaller listener) {
        boolean isEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.remove(listener);
        // The hook fires only when the set goes from non-empty to empty; removing an absent caller
        // from an empty set does nothing.
        if (!isEmpty && this.enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    public final void releaseSource(SourceCaller listener) {
        this.eventListeners.remove(listener);
        // When the last caller is gone, the state is wiped without calling onDisabled, and
        // releaseSourceInternal runs after the fields are cleared.
        if (this.eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.drmManager = null;
            this.enabledListeners.clear();
            releaseSourceInternal();
            return;
        }
        disableListener(listener);
    }

    public final void removeEventListener(SourceEventListener eventListener) {
        CopyOnWriteArrayList listenerEntries = this.eventDispatcher.listenerEntries;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside the loop is
        // allowed; every entry whose listener is the same object, not merely an equal one, is
        // removed.
        for (SourceListenerEntry entry : (CopyOnWriteArrayList<SourceListenerEntry>) listenerEntries) {
            if (entry.listener == eventListener) {
                listenerEntries.remove(entry);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventListener eventListener) {
        CopyOnWriteArrayList listenerEntries = this.drmDispatcher.listenerEntries;
        // Uses the same identity-based removal as removeEventListener, applied to the DRM
        // dispatcher's entries.
        for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>) listenerEntries) {
            if (entry.listener == eventListener) {
                listenerEntries.remove(entry);
            }
        }
    }
}
