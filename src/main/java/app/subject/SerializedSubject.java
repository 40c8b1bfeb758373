/*
 * Wraps a PublishSubject so that signals from several threads reach it one at a time. The thread
 * that sets emitting under the lock forwards its signal directly and then runs drainLoop; signals
 * arriving meanwhile go into queue, which drainLoop empties batch by batch until it finds none
 * left. Once done is set by a terminal call, later onNext calls are dropped, later errors go to
 * reportUnhandled and later disposables are disposed.
 */
package app.subject;

import androidx.transition.TransitionHolder;

import app.disposable.Disposable;
import app.notification.CompleteSignal;
import app.notification.ErrorValue;
import app.notification.NextValue;
import app.plugins.ResultKt;
import app.rx.Observer;

public final class SerializedSubject extends Subject {
    /**
     * Guarded by this; true while one thread owns delivery to subject.
     */
    public boolean emitting;
    /**
     * Volatile so the unlocked fast-path checks see it; it is rechecked under the lock before
     * acting.
     */
    public volatile boolean done;
    public final PublishSubject subject;
    /**
     * Null when nothing is pending; drainLoop takes the whole holder and nulls it under the lock.
     */
    public TransitionHolder queue;

    public SerializedSubject(PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.subject.subscribe(observer);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        boolean z = true;
        if (!this.done) {
            // Double-checked: done may be set between the unlocked read and taking the lock, and
            // then z stays true so the disposable is disposed.
            synchronized (this) {
                if (!this.done) {
                    boolean z2 = this.emitting;
                    if (!z2) {
                        this.emitting = true;
                        z = false;
                    } else {
                        TransitionHolder emptyPlaceholder = this.queue;
                        if (emptyPlaceholder == null) {
                            emptyPlaceholder = new TransitionHolder();
                            this.queue = emptyPlaceholder;
                        }
                        // NextValue tags the disposable so drainLoop routes it to onSubscribe
                        // instead of onNext.
                        emptyPlaceholder.add(new NextValue(disposable));
                        return;
                    }
                }
            }
        }
        if (z) {
            disposable.dispose();
            return;
        }
        this.subject.onSubscribe(disposable);
        drainLoop();
    }

    public final void drainLoop() {
        outer:
        while (true) {
            TransitionHolder emptyPlaceholder;
            // Swapping queue out under the lock lets producers keep appending to a fresh holder
            // while this batch is delivered outside the lock.
            synchronized (this) {
                emptyPlaceholder = this.queue;
                // Clearing emitting in the same locked step that finds no queue ensures nothing
                // queued is left undrained.
                if (emptyPlaceholder == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // Each chunk holds four items; its fifth slot links to the next chunk.
            for (Object[] chunk = (Object[]) emptyPlaceholder.head; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object obj = chunk[i];
                    if (obj == null) {
                        break;
                    }
                    PublishSubject subject = this.subject;
                    if (obj == CompleteSignal.COMPLETE) {
                        subject.onComplete();
                        // After a terminal signal the rest of the batch is skipped and the loop
                        // re-reads the queue.
                        continue outer;
                    }
                    if (obj instanceof ErrorValue) {
                        subject.onError(((ErrorValue) obj).error);
                        continue outer;
                    }
                    if (obj instanceof NextValue) {
                        subject.onSubscribe((Disposable) ((NextValue) obj).value);
                    } else {
                        subject.onNext(obj);
                    }
                }
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                TransitionHolder emptyPlaceholder = this.queue;
                if (emptyPlaceholder == null) {
                    emptyPlaceholder = new TransitionHolder();
                    this.queue = emptyPlaceholder;
                }
                emptyPlaceholder.add(obj);
                return;
            }
            // Claiming emitting here and draining after the direct call delivers anything queued
            // meanwhile after obj, in order.
            this.emitting = true;
        }
        this.subject.onNext(obj);
        drainLoop();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            if (this.emitting) {
                TransitionHolder emptyPlaceholder = this.queue;
                if (emptyPlaceholder == null) {
                    emptyPlaceholder = new TransitionHolder();
                    this.queue = emptyPlaceholder;
                }
                emptyPlaceholder.add(CompleteSignal.COMPLETE);
                return;
            }
            // emitting is never cleared after this; done already stops any further queueing.
            this.emitting = true;
        }
        this.subject.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        boolean z;
        if (this.done) {
            ResultKt.reportUnhandled(th);
            return;
        }
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    TransitionHolder emptyPlaceholder = this.queue;
                    if (emptyPlaceholder == null) {
                        emptyPlaceholder = new TransitionHolder();
                        this.queue = emptyPlaceholder;
                    }
                    ((Object[]) emptyPlaceholder.head)[0] = new ErrorValue(th);
                    return;
                }
                this.emitting = true;
                z = false;
            } else {
                // Another thread finished the subject between the unlocked check and the lock.
                z = true;
            }
        }
        if (z) {
            ResultKt.reportUnhandled(th);
        } else {
            this.subject.onError(th);
        }
    }
}
