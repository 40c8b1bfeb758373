// Stand-ins for concurrent-futures' AbstractResolvableFuture.Listener and .Waiter (private in the
// library): the nodes of a future's listener and waiter stacks, as the atomic helper declared in
// app.util9.AppUtils takes them.
package futures

import java.util.concurrent.Executor

/** A listener node: the task, the executor that runs it and the next node. */
class FutureListener(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField var next: FutureListener? = null
}

/** A waiter node: the thread that waits and the next node. */
class FutureWaiter(@JvmField var thread: Thread? = Thread.currentThread()) {
    @JvmField var next: FutureWaiter? = null
}
