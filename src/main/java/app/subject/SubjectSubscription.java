/*
 * Per-observer handle kept in PublishSubject's list, where the inherited boolean turns true once
 * disposed. dispose flips it with compareAndSet so only the first call removes the entry from the
 * parent.
 */
package app.subject;

import java.util.concurrent.atomic.AtomicBoolean;

import app.disposable.Disposable;
import app.rx.Observer;

public final class SubjectSubscription extends AtomicBoolean implements Disposable {

    private static final long serialVersionUID = 3562861878281475070L;

    public final Observer observer;
    public final PublishSubject parent;

    public SubjectSubscription(Observer observer, PublishSubject parent) {
        this.observer = observer;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        if (compareAndSet(false, true)) {
            parent.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
