/*
 * Shared lifecycle for a media source that several callers may prepare at once. prepareSource
 * registers a caller and, for the first, stores this thread's looper and runs
 * prepareSourceInternal; refreshSourceInfo stores each new timeline and hands it to every
 * registered caller; releaseSource unregisters one caller and, after the last, clears all state
 * and runs releaseSourceInternal. enable and disable run onEnabled and onDisabled only on the
 * empty-to-non-empty and non-empty-to-empty transitions.
 */
package media.source;

import android.os.Looper;

import app.queue.s0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import t6.o0_2;

public abstract class BaseMediaSource {
    public c7.l_2 playerId;
    public Looper looper = null;
    public o0_2 timeline = null;
    /**
     * Every caller that prepared and has not yet released; a caller prepared twice is listed twice
     * and needs two releaseSource calls before the list empties.
     */
    public final ArrayList mediaSourceListeners = new ArrayList(1);
    /**
     * Kept as a set, so enabling a caller that is already enabled changes nothing.
     */
    public final HashSet enabledCallers = new HashSet(1);
    public final e7.d_2 eventListeners = new e7.d_2(new CopyOnWriteArrayList(), 0, null);
    public final e7.d_2 drmEventListeners = new e7.d_2(new CopyOnWriteArrayList(), 0, null);

    public boolean canUpdateTimeline() {
        return true;
    }

    public final void disable(s0_2 caller) {
        HashSet hashSet = this.enabledCallers;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(caller);
        // Checking emptiness before and after means removing an absent caller, or removing from an
        // already empty set, never runs onDisabled.
        if (!isEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void enable(s0_2 caller) {
        // Throws NullPointerException when no looper is stored, since looper is set only by
        // prepareSource and cleared when the last caller releases.
        this.looper.getClass();
        HashSet hashSet = this.enabledCallers;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(caller);
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public o0_2 getInitialTimeline() {
        return null;
    }

    public abstract MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, sx0.b_2 allocator, long j);

    public abstract t6.w_2 getMediaItem();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(y6.o_2 listener);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public abstract void releaseSourceInternal();

    public abstract void setMediaItem(t6.w_2 mediaItem);

    public final void prepareSource(s0_2 caller, y6.o_2 listener, c7.l_2 playerId) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        w6.a.d(looper == null || looper == myLooper);
        this.playerId = playerId;
        o0_2 currentTimeline = this.timeline;
        ArrayList arrayList = this.mediaSourceListeners;
        arrayList.add(caller);
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledCallers.add(caller);
            prepareSourceInternal(listener);
        } else if (currentTimeline != null) {
            enable(caller);
            caller.a(currentTimeline);
        }
    }

    public final void refreshSourceInfo(o0_2 newTimeline) {
        // Stored first so that callers preparing later can be handed this timeline directly.
        this.timeline = newTimeline;
        Iterator it = this.mediaSourceListeners.iterator();
        while (it.hasNext()) {
            ((s0_2) it.next()).a(newTimeline);
        }
    }

    public final void releaseSource(s0_2 caller) {
        ArrayList arrayList = this.mediaSourceListeners;
        arrayList.remove(caller);
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            // Cleared directly, so the last release does not run onDisabled.
            this.enabledCallers.clear();
            releaseSourceInternal();
        } else {
            disable(caller);
        }
    }

    public final void removeDrmEventListener(e7.e_2 listener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.drmEventListeners.c;
        // A CopyOnWriteArrayList iterator walks a snapshot, so removing inside the loop does not
        // throw, and every holder of this exact listener, compared by identity, is removed.
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            e7.c_2 holder = (e7.c_2) it.next();
            if (holder.a == listener) {
                copyOnWriteArrayList.remove(holder);
            }
        }
    }

    public final void removeEventListener(MediaSourceEventListener mediaSourceEventListener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.eventListeners.c;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            EventListenerHolder eventListenerHolder = (EventListenerHolder) it.next();
            if (eventListenerHolder.b == mediaSourceEventListener) {
                copyOnWriteArrayList.remove(eventListenerHolder);
            }
        }
    }
}
