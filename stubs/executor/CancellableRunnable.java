// Stand-in for CameraX's shrunk handler-posted task (outside code's internals): its action runs at
// most once, and taking it out of pendingAction withdraws it, as app.runner.BackgroundTask (kind 21)
// does before removing the task from its handler.
package executor;

import java.util.concurrent.atomic.AtomicReference;

public class CancellableRunnable implements Runnable {
    public final AtomicReference<Runnable> pendingAction;

    public CancellableRunnable(Runnable action) {
        pendingAction = new AtomicReference<>(action);
    }

    @Override
    public void run() {
        Runnable action = pendingAction.getAndSet(null);
        if (action != null) {
            action.run();
        }
    }
}
