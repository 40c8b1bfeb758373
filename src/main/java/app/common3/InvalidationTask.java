/*
 * Function0 whose kind chooses the task. Kind 0 only returns Unit. Any other kind returns true
 * when the tracker's database has write-ahead logging off or has a pending transaction.
 */
package app.common3;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvalidationTask implements Function0 {

    public final int kind;
    public final InvalidationTracker tracker;

    public InvalidationTask(InvalidationTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        super();
    }

    @Override  // app.functions.Function0
    public final Object invoke() {
        InvalidationTracker tracker = this.tracker;
        switch(this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                return !tracker.database.isWriteAheadLoggingEnabled() || tracker.database.hasPendingTransaction();
            }
        }
    }
}
