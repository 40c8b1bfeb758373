/*
 * Groups disposables so they can be released together, storing them in an open-addressing hash set
 * for kind 0 or a linked list for any other kind. add, remove and dispose each check the volatile
 * disposed flag first and again under the object's monitor; dispose takes and clears the container
 * inside the lock, then disposes each member outside it. Once disposed the group stays so: later
 * adds dispose their argument at once and return false, and removes return false. Member errors
 * are gathered so every member is still tried, then rethrown together.
 */
package app.disposable;

import app.scatter.OpenHashSet;

import app.util3.AppUtils;

import errors.NotificationUtils;

import exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import scheduling.ScheduledTask;

public final class CompositeDisposable implements Disposable {
    /**
     * Volatile so the unlocked fast-path checks see a dispose done on another thread; no method
     * here sets it back to false.
     */
    public volatile boolean disposed;
    /**
     * Holds an OpenHashSet for kind 0 and a LinkedList otherwise; it is created on the first add
     * and set to null by dispose.
     */
    public Object resources;
    public final int kind;

    public CompositeDisposable(int i) {
        this.kind = i;
    }

    /**
     * Only the first call, decided under the lock, takes the members; later or concurrent calls
     * return without doing anything.
     */
    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (!this.disposed) {
                    OpenHashSet openHashSet;
                    List list;
                    // Re-checked inside the lock because another thread may have disposed between
                    // the unlocked check and acquiring the monitor.
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        openHashSet = (OpenHashSet) this.resources;
                        list = null;
                        // After clearing under the lock, add and remove see disposed and never
                        // touch the old container, so members are disposed without holding the
                        // monitor during their callbacks.
                        this.resources = null;
                    }
                    if (openHashSet != null) {
                        // The keys array has empty slots, and the instanceof test skips those
                        // nulls.
                        for (Object obj2 : openHashSet.keys) {
                            if (obj2 instanceof Disposable) {
                                try {
                                    ((Disposable) obj2).dispose();
                                } catch (Throwable th) {
                                    // Each error passes through AppUtils.rethrowFatal first and is
                                    // otherwise collected, so the remaining members are still
                                    // disposed.
                                    AppUtils.rethrowFatal(th);
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    list.add(th);
                                }
                            }
                        }
                        // One error is rethrown through NotificationUtils.wrapOrThrow; two or more
                        // go together into a CompositeException, after all members have been
                        // tried.
                        if (list != null) {
                            if (list.size() == 1) {
                                throw NotificationUtils.wrapOrThrow((Throwable) list.get(0));
                            }
                            throw new CompositeException(list);
                        }
                    }
                }
                return;
            default:
                if (!this.disposed) {
                    List disposables;
                    List list;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        disposables = (LinkedList) this.resources;
                        list = null;
                        this.resources = null;
                    }
                    if (disposables != null) {
                        for (Disposable disposable : (List<Disposable>) disposables) {
                            try {
                                disposable.dispose();
                            } catch (Throwable th) {
                                AppUtils.rethrowFatal(th);
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                list.add(th);
                            }
                        }
                        if (list != null) {
                            if (list.size() == 1) {
                                throw NotificationUtils.wrapOrThrow((Throwable) list.get(0));
                            }
                            throw new CompositeException(list);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }

    /**
     * Returns true when stored; if the group is already disposed, the argument is disposed
     * immediately and false returned, so nothing added late stays alive.
     */
    public final boolean add(Disposable disposable) {
        switch (kind) {
            case 0:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            OpenHashSet openHashSet = (OpenHashSet) this.resources;
                            if (openHashSet == null) {
                                openHashSet = new OpenHashSet();
                                // Starting capacity: 15 has 28 leading zeros, so 1 << 4 gives 16
                                // slots, mask 15 and maxSize 12, three quarters of 16.
                                int tableSize = 1 << 32 - Integer.numberOfLeadingZeros(15);
                                openHashSet.mask = tableSize - 1;
                                openHashSet.maxSize = (int) (0.75F * tableSize);
                                openHashSet.keys = new Object[tableSize];
                                this.resources = openHashSet;
                            }
                            // true is returned regardless of what OpenHashSet.add does with a key
                            // it already holds.
                            openHashSet.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List list = (LinkedList) this.resources;
                            if (list == null) {
                                list = new LinkedList<>();
                                this.resources = list;
                            }
                            // The list accepts duplicates, so the same disposable added twice is
                            // stored twice and dispose calls it twice.
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Removes without disposing; returns true only if the member was present and the group not yet
     * disposed.
     */
    public final boolean remove(Disposable disposable) {
        switch (kind) {
            case 0: {
                boolean wasDisposed = this.disposed;
                boolean removed = false;
                if (!wasDisposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            OpenHashSet openHashSet = (OpenHashSet) this.resources;
                            search: {
                                if (openHashSet != null) {
                                    // open addressing: start at the scrambled hash slot, then probe linearly
                                    Object[] keys = openHashSet.keys;
                                    int mask = openHashSet.mask;
                                    // Multiplying by a fixed odd constant and folding the high 16
                                    // bits into the low ones spreads the hash before masking;
                                    // hashCode 0 lands in slot 0.
                                    int hash = disposable.hashCode() * -1640531527;
                                    int index = (hash ^ hash >>> 16) & mask;
                                    Object obj = keys[index];
                                    if (obj != null) {
                                        if (!obj.equals(disposable)) {
                                            Object next;
                                            do {
                                                // Linear probing wraps through the mask, e.g. slot
                                                // 15 plus 1 becomes 0 in a 16-slot table.
                                                index = index + 1 & mask;
                                                next = keys[index];
                                                // An empty slot ends the probe chain, so the
                                                // disposable is absent and removed stays false.
                                                if (next == null) {
                                                    break search;
                                                }
                                            } while (!next.equals(disposable));
                                            openHashSet.removeEntry(keys, index, mask);
                                        } else {
                                            openHashSet.removeEntry(keys, index, mask);
                                        }
                                        removed = true;
                                    }
                                }
                            }
                        }
                    }
                }
                return removed;
            }
            default: {
                boolean wasDisposed = this.disposed;
                boolean removed = false;
                if (!wasDisposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            LinkedList list = (LinkedList) this.resources;
                            // LinkedList.remove drops only the first equal element, so a
                            // disposable added twice stays in once.
                            if (list != null && list.remove(disposable)) {
                                removed = true;
                            }
                        }
                    }
                }
                return removed;
            }
        }
    }

    /**
     * Disposes the argument only when remove found it, so a member of an already disposed group,
     * or an unknown disposable, is left untouched and false is returned.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        switch (kind) {
            case 0: {
                boolean removed;
                if (remove(disposable)) {
                    disposable.dispose();
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
            }
            default: {
                boolean removed;
                if (remove(disposable)) {
                    ((ScheduledTask) disposable).dispose();
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
            }
        }
    }
}
