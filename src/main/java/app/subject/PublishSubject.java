/*
 * Multicasts onNext to the observers currently subscribed and ends them with onComplete or
 * onError. The subscriber list is an array never changed in place, replaced whole by compareAndSet
 * loops in subscribeActual and remove and by getAndSet in the terminal methods, so no locks are
 * taken. Two zero-length arrays mark state by identity: TERMINATED is the starting, no-subscriber
 * list and EMPTY means finished. SubjectSubscription.dispose calls remove to drop an entry.
 */
package app.subject;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import app.notification.Notification;
import app.notification.NotificationUtils;
import app.plugins.ResultKt;
import app.rx.Observer;

public final class PublishSubject extends Subject {
    /**
     * Once subscribers holds this instance, nothing more is added and late observers get the
     * terminal event directly.
     */
    public static final SubjectSubscription[] EMPTY = new SubjectSubscription[0];
    /**
     * Despite its name, this is the starting list and the one remove returns to when the last
     * subscriber leaves.
     */
    public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];
    public final AtomicReference subscribers = new AtomicReference(TERMINATED);
    /**
     * Written before the swap to EMPTY; a late subscriber gets onError if it is set, else
     * onComplete.
     */
    public Throwable error;

    @Override
    public final void subscribeActual(Observer observer) {
        // onSubscribe runs before the add, so a dispose made during it is caught by the check
        // after compareAndSet.
        SubjectSubscription subscription = new SubjectSubscription(observer, this);
        observer.onSubscribe(subscription);
        while (true) {
            AtomicReference reference = this.subscribers;
            SubjectSubscription[] array = (SubjectSubscription[]) reference.get();
            if (array == EMPTY) {
                Throwable th = this.error;
                if (th != null) {
                    observer.onError(th);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }
            }
            int length = array.length;
            SubjectSubscription[] arr = new SubjectSubscription[length + 1];
            System.arraycopy(array, 0, arr, 0, length);
            arr[length] = subscription;
            // Retries while the reference still holds the array it copied; if another thread
            // changed it, the outer loop re-reads and rebuilds.
            do {
                if (reference.compareAndSet(array, arr)) {
                    if (subscription.get()) {
                        remove(subscription);
                    }
                    return;
                }
            } while (reference.get() == array);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // After termination the incoming disposable is disposed at once.
        if (subscribers.get() == EMPTY) {
            disposable.dispose();
        }
    }

    public final void remove(SubjectSubscription subscription) {
        while (true) {
            AtomicReference reference = this.subscribers;
            SubjectSubscription[] array = (SubjectSubscription[]) reference.get();
            if (array == EMPTY) {
                return;
            }
            // Removing the only entry restores TERMINATED, keeping the no-subscriber state
            // identifiable by identity.
            SubjectSubscription[] next = TERMINATED;
            if (array == next) {
                return;
            }
            int length = array.length;
            int i = -1;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                } else if (array[i2] == subscription) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            if (i < 0) {
                return;
            }
            if (length != 1) {
                // For [a, b, c] and i = 1: copy a, then 3 - 1 - 1 = 1 element from index 2, giving
                // [a, c].
                SubjectSubscription[] newArr = new SubjectSubscription[length - 1];
                System.arraycopy(array, 0, newArr, 0, i);
                System.arraycopy(array, i + 1, newArr, i, (length - i) - 1);
                next = newArr;
            }
            do {
                if (reference.compareAndSet(array, next)) {
                    return;
                }
            } while (reference.get() == array);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Iterates one snapshot of the array; disposed entries are skipped.
        if (obj != null) {
            Notification notification = NotificationUtils.NOTIFICATION;
            for (SubjectSubscription subscriptionAnonymousInnerClassHelper : (SubjectSubscription[]) this.subscribers.get()) {
                if (!subscriptionAnonymousInnerClassHelper.get()) {
                    subscriptionAnonymousInnerClassHelper.observer.onNext(obj);
                }
            }
            return;
        }
        throw NotificationUtils.nullArgument("onNext called with a null value.");
    }

    @Override
    public final void onComplete() {
        AtomicReference atomicReference = this.subscribers;
        if (atomicReference.get() != EMPTY) {
            // getAndSet hands the old array to one caller only, so racing terminal calls cannot
            // notify a subscriber twice.
            for (SubjectSubscription subscriptionAnonymousInnerClassHelper : (SubjectSubscription[]) atomicReference.getAndSet(EMPTY)) {
                if (!subscriptionAnonymousInnerClassHelper.get()) {
                    subscriptionAnonymousInnerClassHelper.observer.onComplete();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (th != null) {
            Notification notification = NotificationUtils.NOTIFICATION;
            AtomicReference atomicReference = this.subscribers;
            // No subscriber is left to receive it, so it goes to reportUnhandled.
            if (atomicReference.get() == EMPTY) {
                ResultKt.reportUnhandled(th);
                return;
            }
            this.error = th;
            for (SubjectSubscription subscriptionAnonymousInnerClassHelper : (SubjectSubscription[]) atomicReference.getAndSet(EMPTY)) {
                // Each disposed subscriber triggers its own reportUnhandled call.
                if (subscriptionAnonymousInnerClassHelper.get()) {
                    ResultKt.reportUnhandled(th);
                } else {
                    subscriptionAnonymousInnerClassHelper.observer.onError(th);
                }
            }
            return;
        }
        throw NotificationUtils.nullArgument("onError called with a null Throwable.");
    }
}
