// Stand-in for Room's internal step that runs a block in a write transaction of a connection
// (app.functions.DispatchingFunctionReference kinds 13 and 14 hand it on under this name).
package transactions;

import app.db.TransactionRunner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransactionHelper {
    private TransactionHelper() {
    }

    /** Runs [block] on the transaction's scope in a write transaction of [runner]. */
    public static Object runInTransaction(TransactionRunner runner, Function1<Object, Object> block, Continuation<Object> continuation) {
        Function2<Object, Object, Object> step = (scope, stepContinuation) -> block.invoke(scope);
        return runner.transaction(false, step, (ContinuationImpl) continuation);
    }
}
