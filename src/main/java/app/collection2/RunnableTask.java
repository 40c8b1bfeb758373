/*
 * A Runnable with two unrelated modes fixed by its constructor. In mode 0 it runs after the
 * following list is submitted and, when the state asks for it, sends ScrollToTop(1) to the
 * fragment's view model. In mode 1 it drains a DispatcherQueue: it runs the current task, then
 * keeps polling and running further tasks until the queue is empty. After every 16 tasks it offers
 * to hand the rest back to the dispatcher.
 */
package app.collection2;

import app.coroutines.EmptyCoroutineContext;
import app.coroutines.dispatch.DispatcherHelper;
import app.coroutines.dispatch.DispatcherQueue;
import app.coroutines.CoroutineRunner;

public final class RunnableTask implements Runnable {
    /**
     * 0 for the list-submit callback and 1 for queue draining; each constructor sets it.
     */
    public final int type;
    public final Object obj;
    /**
     * In mode 0 this holds the UI state. In mode 1 it holds the task about to run and is replaced
     * by each task polled from the queue.
     */
    public Object delegate;

    public RunnableTask(CollectionListUiState delegate, CollectionFragment fragment) {
        this.type = 0;
        this.delegate = delegate;
        this.obj = fragment;
    }

    public RunnableTask(DispatcherQueue outerTask, Runnable currentTask) {
        this.type = 1;
        this.obj = outerTask;
        this.delegate = currentTask;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CollectionListUiState collectionListUiState = (CollectionListUiState) this.delegate;
                CollectionFragment collectionFragment = (CollectionFragment) this.obj;
                // With the flag unset nothing is sent, so the following list keeps its scroll
                // position.
                if (collectionListUiState.scrollToTopFollowingList) {
                    collectionFragment.getViewModel().events.send(new ScrollToTop(1));
                    break;
                }
                return;
            default:
                try {
                    int i = 0;
                    while (true) {
                        try {
                            ((Runnable) this.delegate).run();
                        } catch (Throwable throwable) {
                            // A failing task is reported with an empty context and the loop
                            // continues, so one bad task does not stop the rest of the queue.
                            CoroutineRunner.handleException(throwable, EmptyCoroutineContext.INSTANCE);
                        }
                        Runnable next = ((DispatcherQueue) this.obj).pollTask();
                        // An empty queue ends the drain.
                        if (next == null) {
                            return;
                        }
                        this.delegate = next;
                        // Yield to the dispatcher after every 16 tasks
                        if (++i >= 16) {
                            DispatcherQueue dispatcher = (DispatcherQueue) this.obj;
                            // Once i reaches 16, a successful tryEnter re-dispatches this runnable
                            // and returns. A failed tryEnter keeps draining, and since i keeps
                            // growing the check repeats after task 17, 18 and onward.
                            if (DispatcherHelper.tryEnter(dispatcher.dispatcher, dispatcher)) {
                                DispatcherHelper.dispatchResume(((DispatcherQueue) this.obj).dispatcher, (DispatcherQueue) this.obj, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Only throws from outside the per-task catch reach here, such as pollTask or
                    // the dispatch calls. The running count is decreased under the queue's lock
                    // before rethrowing.
                    DispatcherQueue dispatcherQueue = (DispatcherQueue) this.obj;
                    synchronized (dispatcherQueue.lock) {
                        DispatcherQueue.RUNNING.decrementAndGet(dispatcherQueue);
                    }
                    throw throwable;
                }
        }
    }
}
