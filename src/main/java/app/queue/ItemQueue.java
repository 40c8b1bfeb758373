/*
 * Keeps an ordered list of media item entries, each with an offset equal to the total period count
 * of all entries before it, and builds a combined timeline over them. The constructor fixes mode.
 * Mode 0 works on QueueEntry items and mode 1 on ItemEntry items through the Compat methods, and
 * every cast assumes the matching item type. While started, inserting an entry prepares its source
 * and registers listeners. Removal marks an entry released, and its source is released once no
 * periods use it. Deferred entries have their sources disabled by flushDeferred once they have no
 * callers.
 */
package app.queue;

import android.os.Handler;
import android.os.Looper;

import app.config.ConfigHolder;
import app.config.ListenerConfig;
import app.core.ServiceHolder;
import app.drm.DrmConfig;
import app.drm.DrmManager;
import app.event.EventDispatcher;
import app.event.EventListener;
import app.host.MediaHost;
import app.listener.ForwardingListener;
import app.listener.ListenerList;
import media.source.ForwardingTimeline;
import app.media.source.HandlerListener;
import app.media.source.MediaPeriodHolder;
import app.media.source.MediaSourceBase;
import app.media.source.ShuffleOrder;
import app.media.source.SourcePeriod;
import app.search3.FilterUiBase;
import app.timeline.TimelineUpdate;
import app.util.callback.ModelInfo;
import app.util.sync.SyncConfig;
import app.util.sync.SyncHandler;
import app.util4.ConcatenatedTimeline;
import app.util4.ItemCallback;
import app.util4.ItemEntry;
import app.util4.ItemHolder;
import app.util4.MediaSourceFactory;
import app.video.VideoTimeline;
import media.source.BaseMediaSource;
import media.source.DefaultShuffleOrder;
import media.source.EventListenerHolder;
import media.source.MediaPeriod;
import media.source.PeriodHolder;
import media.source.TimelineWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemQueue {

    /** The handler callback given to the constructor. */
    public final Handler.Callback callback;
    /** The configuration passed to sources when they are prepared. */
    public final Object config;
    /** Whether item sources are prepared and released as items are added and removed. */
    public boolean started;
    /** Passed to sources when they are prepared. */
    public Object host;
    /** The shuffle order used for the timeline of the items. */
    public Object state;
    /** A map from source periods to active item entries. */
    public final IdentityHashMap activeItems;
    /** A map from item keys to item entries. */
    public final HashMap itemsByKey;
    /** A list of item entries. */
    public final ArrayList items;
    /**
     * In mode 1 this is a ListenerList holding a handler-delivered listener for the DRM manager;
     * in mode 0 it holds the listener config given to the constructor.
     */
    public final Object preHooks;
    /**
     * In mode 1 this is a ListenerList holding a forwarding listener for the DRM manager; in mode
     * 0 it holds the sync handler given to the constructor.
     */
    public final Object postHooks;
    /** A map from item entries to their source holders. */
    public final HashMap pending;
    /** Item entries whose sources get disabled once they have no active periods. */
    public final HashSet deferred;

    /**
     * Sets mode 0 with a DefaultShuffleOrder; the player holder becomes the config later passed to
     * prepareSource as a ConfigHolder.
     */
    public ItemQueue(GetCardPointRequest mediaItemQueue,
                                 ListenerConfig itemReadyListeners, SyncHandler callbackHandler, ConfigHolder player) {
        this.mode = 0;
        this.config = player;
        this.callback = mediaItemQueue;
        this.state = new DefaultShuffleOrder();

        this.activeItems = new IdentityHashMap<>();
        this.itemsByKey = new HashMap<>();
        this.items = new ArrayList<>();

        this.preHooks = itemReadyListeners;
        this.postHooks = callbackHandler;
        this.pending = new HashMap<>();
        this.deferred = new HashSet<>();
    }

    /**
     * Sets mode 1 with a ShuffleOrder and registers two listeners that target the DRM manager: one
     * on preHooks that delivers through eventHandler, and one on postHooks that forwards directly.
     */
    public ItemQueue(MediaSourceFactory mediaSourceFactory,
                                 DrmManager drmManager, Handler eventHandler, DrmConfig drmConfig) {
        this.mode = 1;
        this.config = drmConfig;
        this.callback = mediaSourceFactory;
        this.state = new ShuffleOrder();

        this.activeItems = new IdentityHashMap<>();
        this.itemsByKey = new HashMap<>();
        this.items = new ArrayList<>();

        this.preHooks = new ListenerList(1);
        this.postHooks = new ListenerList(0);
        this.pending = new HashMap<>();
        this.deferred = new HashSet<>();
        // Throws NullPointerException if no DRM manager is given, before any listener refers to
        // it.
        drmManager.getClass();
        HandlerListener handlerListener = new HandlerListener();
        handlerListener.handler = eventHandler;
        handlerListener.target = drmManager;
        ((ListenerList) this.preHooks).listeners.add(handlerListener);
        ForwardingListener forwardingListener = new ForwardingListener();
        forwardingListener.target = drmManager;
        ((ListenerList) this.postHooks).listeners.add(forwardingListener);
    }

    /**
     * Inserts the entries in order starting at index, which must lie between 0 and the current
     * size. Example: with A at offset 0 (2 periods) and B at offset 2 (3 periods), inserting C (4
     * periods) at index 1 gives C offset 0 + 2 = 2, moves B to 2 + 4 = 6, and leaves the order A,
     * C, B. layoutItems then recomputes every offset and builds the timeline.
     */
    public TimelineUpdate insertItems(
            int index,
            ArrayList items,
            DefaultShuffleOrder shuffler) {
        if (!items.isEmpty()) {
            // The shuffle order is replaced only when something is inserted; an empty list keeps
            // the old order but still relays out.
            state = shuffler;
            for (int i = index; i < index + items.size(); i++) {
                QueueEntry entry = (QueueEntry) items.get(i - index);

                ArrayList queue = this.items;
                if (i > 0) {
                    QueueEntry prev = (QueueEntry) queue.get(i - 1);
                    TimelineWrapper queuedSource = prev.source.forwarding;
                    entry.offset = prev.offset + queuedSource.timeline.getPeriodCount();
                    // Resetting released and clearing callers lets an entry used before start
                    // again with no stale active periods.
                    entry.released = false;
                    entry.callers.clear();
                } else {
                    entry.offset = 0;
                    entry.released = false;
                    entry.callers.clear();
                }

                // Every entry at or after the insertion point moves back by the new entry's period
                // count, before the new entry takes that slot.
                int contentPeriodCount = entry.source.forwarding.timeline.getPeriodCount();
                int j = i;
                while (j < queue.size()) {
                    ((QueueEntry) queue.get(j)).offset += contentPeriodCount;
                    ++j;
                }
                queue.add(i, entry);

                // An entry with a key already present replaces the earlier mapping.
                itemsByKey.put(entry.key, entry);
                // While started, the entry's source is prepared at once. If no period is active
                // anywhere, the entry is deferred for flushDeferred. Otherwise its source is
                // disabled right away through the holder that attachItem has just stored in
                // pending.
                if (this.started) {
                    attachItem(entry);
                    if (this.activeItems.isEmpty()) {
                        this.deferred.add(entry);
                        continue;
                    }
                    MediaSourceHolder queued = (MediaSourceHolder) this.pending.get(entry);
                    if (queued == null) continue;
                    queued.source.disable(queued.closeEvent);
                }
            }
        }
        return this.layoutItems();
    }

    /**
     * Same steps as insertItems for ItemEntry items, using attachItemCompat and ending with
     * layoutItemsCompat.
     */
    public VideoTimeline insertItemsCompat(
            int index,
            ArrayList items,
            ShuffleOrder shuffler) {
        if (!items.isEmpty()) {
            state = shuffler;
            for (int i = index; i < index + items.size(); i++) {
                ItemEntry entry = (ItemEntry) items.get(i - index);

                ArrayList queue = this.items;
                if (i > 0) {
                    ItemEntry prev = (ItemEntry) queue.get(i - 1);
                    ForwardingTimeline queuedSource = prev.source.forwarding;
                    entry.offset = prev.offset + queuedSource.timeline.getPeriodCount();
                    entry.released = false;
                    entry.callers.clear();
                } else {
                    entry.offset = 0;
                    entry.released = false;
                    entry.callers.clear();
                }

                int contentPeriodCount = entry.source.forwarding.timeline.getPeriodCount();
                int j = i;
                while (j < queue.size()) {
                    ((ItemEntry) queue.get(j)).offset += contentPeriodCount;
                    ++j;
                }
                queue.add(i, entry);

                itemsByKey.put(entry.key, entry);
                if (this.started) {
                    attachItemCompat(entry);
                    if (this.activeItems.isEmpty()) {
                        this.deferred.add(entry);
                        continue;
                    }
                    ItemHolder queued = (ItemHolder) this.pending.get(entry);
                    if (queued == null) continue;
                    queued.source.disable(queued.itemCallback);
                }
            }
        }
        return this.layoutItemsCompat();
    }

    /**
     * Returns the shared empty update when there are no entries. Otherwise it rewrites each offset
     * as a running sum, so period counts 2, 4 and 3 give offsets 0, 2 and 6, and wraps the live
     * list with state. State must be a DefaultShuffleOrder.
     */
    public TimelineUpdate layoutItems() {
        ArrayList queue = this.items;
        if (queue.isEmpty()) {
            return TimelineUpdate.modelId;
        }
        int offset = 0;
        for (int i = 0; i < queue.size(); i++) {
            QueueEntry prev = (QueueEntry) queue.get(i);
            prev.offset = offset;
            TimelineWrapper queuedSource = prev.source.forwarding;
            offset += queuedSource.timeline.getPeriodCount();
        }
        return new QueueTimeline(queue, (DefaultShuffleOrder) state);
    }

    /**
     * Returns VideoTimeline.EMPTY for an empty list; otherwise it sets running-sum offsets as
     * layoutItems does and needs state to be a ShuffleOrder.
     */
    public VideoTimeline layoutItemsCompat() {
        ArrayList queue = this.items;
        if (queue.isEmpty()) {
            return VideoTimeline.EMPTY;
        }
        int offset = 0;
        for (int i = 0; i < queue.size(); i++) {
            ItemEntry prev = (ItemEntry) queue.get(i);
            prev.offset = offset;
            ForwardingTimeline queuedSource = prev.source.forwarding;
            offset += queuedSource.timeline.getPeriodCount();
        }
        return new ConcatenatedTimeline(queue, (ShuffleOrder) state);
    }

    /**
     * Entries that still have callers stay deferred for a later call. Each other entry has its
     * source disabled, when a holder exists, and is removed through the iterator, which avoids
     * ConcurrentModificationException.
     */
    public final void flushDeferred() {
        switch (mode) {
            case 0: {
                Iterator iter = this.deferred.iterator();
                while (iter.hasNext()) {
                    QueueEntry entry = (QueueEntry) iter.next();
                    if (!entry.callers.isEmpty()) continue;
                    MediaSourceHolder queued = (MediaSourceHolder) this.pending.get(entry);
                    if (queued != null) {
                        queued.source.disable(queued.closeEvent);
                    }
                    iter.remove();
                }
                break;
            }
            default: {
                Iterator iter = this.deferred.iterator();
                while (iter.hasNext()) {
                    ItemEntry entry = (ItemEntry) iter.next();
                    if (!entry.callers.isEmpty()) continue;
                    ItemHolder queued = (ItemHolder) this.pending.get(entry);
                    if (queued != null) {
                        queued.source.disable(queued.itemCallback);
                    }
                    iter.remove();
                }
                break;
            }
        }
    }

    /**
     * Acts only on an entry that removeRange marked released and that has no active periods.
     * pending must still hold its holder, or requireNonNull throws NullPointerException. Removing
     * the holder from pending means the same entry is never released twice through this path.
     */
    public void releaseIfEmpty(QueueEntry entry) {
        if (entry.released && entry.callers.isEmpty()) {
            // Once released and without active periods, release the source and remove its
            // listeners.

            MediaSourceHolder mediaSourceHolder =
                Objects.requireNonNull((MediaSourceHolder) this.pending.remove(entry));
            mediaSourceHolder.getClass();
            ItemListener itemListener = mediaSourceHolder.listener;
            BaseMediaSource mediaSource = mediaSourceHolder.source;
            // The source is released with the same close event it was prepared with, and the one
            // listener is removed from both the event and the DRM dispatchers that attachItem
            // added it to.
            mediaSource.releaseSource(mediaSourceHolder.closeEvent);
            mediaSource.removeEventListener(itemListener);
            mediaSource.removeDrmEventListener(itemListener);
            this.deferred.remove(entry);
        }
    }

    /**
     * Same rule as releaseIfEmpty for ItemEntry items, using the item callback and service holder
     * stored by attachItemCompat.
     */
    public void releaseIfEmptyCompat(ItemEntry entry) {
        if (entry.released && entry.callers.isEmpty()) {
            // Once released and without active periods, release the source and remove its
            // listeners.

            ItemHolder itemHolder =
                Objects.requireNonNull((ItemHolder) this.pending.remove(entry));
            itemHolder.getClass();
            ServiceHolder serviceHolder = itemHolder.serviceHolder;
            MediaSourceBase mediaSourceBase = itemHolder.source;
            mediaSourceBase.releaseSource(itemHolder.itemCallback);
            mediaSourceBase.removeEventListener(serviceHolder);
            mediaSourceBase.removeDrmEventListener(serviceHolder);
            this.deferred.remove(entry);
        }
    }

    /**
     * Stores the holder in pending before anything else, so flushDeferred, insertItems and
     * releaseIfEmpty can find it. It then registers the item listener on the source's event
     * dispatcher and, wrapped, on its DRM dispatcher, and finally prepares the source.
     */
    public void attachItem(QueueEntry entry) {
        BaseMediaSource mediaSource = entry.source;
        CloseEvent closeEvent = new CloseEvent(this, 0);
        ItemListener itemListener = new ItemListener(this, entry);
        MediaSourceHolder mediaSourceHolder = new MediaSourceHolder(mediaSource, closeEvent, itemListener);
        this.pending.put(entry, mediaSourceHolder);
        String modelId = SyncConfig.modelId;
        // Events are delivered on the calling thread's looper, or on the main looper when the
        // thread has none.
        Looper looper = Looper.myLooper();

        boolean bl = false;
        if (looper == null) {
            looper = Looper.getMainLooper();
            bl = true;
        }
        Handler handler = new Handler(looper, (Handler.Callback)null);
        mediaSource.getClass();
        EventDispatcher eventDispatcher = mediaSource.eventListeners;
        eventDispatcher.getClass();
        CopyOnWriteArrayList copyOnWriteArrayList = eventDispatcher.listeners;
        EventListenerHolder eventListenerHolder = new EventListenerHolder();
        eventListenerHolder.handler = handler;
        eventListenerHolder.listener = itemListener;
        copyOnWriteArrayList.add(eventListenerHolder);
        Looper looper2 = Looper.myLooper();
        if (looper2 != null) {
            looper = looper2;
        } else if (!bl) {
            looper = Looper.getMainLooper();
        }
        Handler handler2 = new Handler(looper, (Handler.Callback)null);
        EventDispatcher eventDispatcherDrm = mediaSource.drmEventListeners;
        eventDispatcherDrm.getClass();
        CopyOnWriteArrayList copyOnWriteArrayListDrm = eventDispatcherDrm.listeners;
        EventListener eventListenerDrm = new EventListener();
        eventListenerDrm.listener = itemListener;
        copyOnWriteArrayListDrm.add(eventListenerDrm);
        // host must be a FilterUiBase or null and config a ConfigHolder, as the mode 0 constructor
        // supplies.
        mediaSource.prepareSource(closeEvent, (FilterUiBase)host, (ConfigHolder)config);
    }

    /**
     * Same order as attachItem for ItemEntry items: it stores the holder, registers the service
     * holder on both dispatchers and prepares the source. host must be a MediaHost or null and
     * config a DrmConfig, as the mode 1 constructor supplies.
     */
    public void attachItemCompat(ItemEntry entry) {
        MediaSourceBase mediaSource = entry.source;
        ItemCallback itemCallback = new ItemCallback(this, 0);
        ServiceHolder serviceHolder = new ServiceHolder(this, entry);
        ItemHolder itemHolder = new ItemHolder(mediaSource, itemCallback, serviceHolder);
        this.pending.put(entry, itemHolder);
        int modelId = ModelInfo.modelId;
        Looper looper = Looper.myLooper();

        boolean bl = false;
        if (looper == null) {
            looper = Looper.getMainLooper();
            bl = true;
        }
        Handler handler = new Handler(looper, (Handler.Callback)null);
        mediaSource.getClass();
        ListenerList eventDispatcher = mediaSource.eventDispatcher;
        eventDispatcher.getClass();
        CopyOnWriteArrayList copyOnWriteArrayList = eventDispatcher.listeners;
        HandlerListener handlerListenerHolder = new HandlerListener();
        handlerListenerHolder.handler = handler;
        handlerListenerHolder.target = serviceHolder;
        copyOnWriteArrayList.add(handlerListenerHolder);
        Looper looper2 = Looper.myLooper();
        if (looper2 != null) {
            looper = looper2;
        } else if (!bl) {
            looper = Looper.getMainLooper();
        }
        Handler handler2 = new Handler(looper, (Handler.Callback)null);
        ListenerList eventDispatcherDrm = mediaSource.drmDispatcher;
        eventDispatcherDrm.getClass();
        CopyOnWriteArrayList copyOnWriteArrayListDrm = eventDispatcherDrm.listeners;
        ForwardingListener eventListenerDrm = new ForwardingListener();
        eventListenerDrm.target = serviceHolder;
        copyOnWriteArrayListDrm.add(eventListenerDrm);
        mediaSource.prepareSource(itemCallback, (MediaHost)host, (DrmConfig)config);
    }

    /**
     * Called when a period is released. The period must be in activeItems, or requireNonNull
     * throws. The owning source releases it and the period's id leaves the entry's callers.
     * Deferred entries are flushed only while other periods remain active. Last, the entry's
     * source is released if it was removed and is now unused.
     */
    public void removeItem(MediaPeriod mediaPeriod) {
        IdentityHashMap identityHashMap = this.activeItems;
        QueueEntry entry =
                Objects.<QueueEntry>requireNonNull(
                        (QueueEntry)identityHashMap.remove((Object)mediaPeriod));
        entry.source.releasePeriod(mediaPeriod);
        // The period must be a PeriodHolder, since its id is the key kept in callers.
        entry.callers.remove(((PeriodHolder)mediaPeriod).id);
        if (!identityHashMap.isEmpty()) {
            flushDeferred();
        }
        releaseIfEmpty(entry);
    }

    /**
     * Same steps as removeItem for ItemEntry items, with the period cast to MediaPeriodHolder for
     * its id.
     */
    public void removeItemCompat(SourcePeriod mediaPeriod) {
        IdentityHashMap identityHashMap = this.activeItems;
        ItemEntry entry =
                Objects.<ItemEntry>requireNonNull(
                        (ItemEntry)identityHashMap.remove((Object)mediaPeriod));
        entry.source.releasePeriod(mediaPeriod);
        entry.callers.remove(((MediaPeriodHolder)mediaPeriod).id);
        if (!identityHashMap.isEmpty()) {
            flushDeferred();
        }
        releaseIfEmptyCompat(entry);
    }

    /**
     * Removes the half-open range from fromIndex to toIndex, last entry first, so lower indices
     * stay valid; an empty range does nothing. Each removal moves the later entries forward by its
     * period count. Example: A at 0 (2 periods), B at 2 (3 periods) and C at 5; removeRange(1, 2)
     * drops B and moves C to 5 - 3 = 2. No timeline is rebuilt here.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        switch (mode) {
            case 0: {
                int i = toIndex - 1;
                while (i >= fromIndex) {
                    ArrayList queue = this.items;
                    QueueEntry entry = (QueueEntry) queue.remove(i);
                    itemsByKey.remove(entry.key);
                    int offsetDiff = -entry.source.forwarding.timeline.getPeriodCount();

                    int j = i;
                    while (j < queue.size()) {
                        ((QueueEntry) queue.get(j)).offset += offsetDiff;
                        ++j;
                    }

                    // Marking the entry released lets its source be freed now if unused, or later
                    // by removeItem once its last period goes.
                    entry.released = true;
                    if (this.started) {
                        releaseIfEmpty(entry);
                    }
                    --i;
                }
                break;
            }
            default: {
                for (int i = toIndex - 1; i >= fromIndex; --i) {
                    ArrayList queue = this.items;
                    ItemEntry entry = (ItemEntry) queue.remove(i);
                    itemsByKey.remove(entry.key);
                    int offsetDiff = -entry.source.forwarding.timeline.getPeriodCount();

                    int j = i;
                    while (j < queue.size()) {
                        ItemEntry pending = (ItemEntry) queue.get(j);
                        pending.offset += offsetDiff;
                        ++j;
                    }

                    entry.released = true;
                    if (this.started) {
                        releaseIfEmptyCompat(entry);
                    }
                }
                break;
            }
        }
    }

    /** 0 for queues of QueueEntry items, 1 for queues of ItemEntry items. */
    public final int mode;
}
