/*
 * An Executor whose mode is fixed at construction and decides where each submitted runnable goes.
 */
package executor;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 runs the runnable at once on the calling thread. Mode 1 passes it to the executor
        // reached through m.a.l(). Any other mode does nothing with it.
        switch (mode) {
            case 0 -> runnable.run();
            case 1 -> m.a.l().g.h.execute(runnable);
        }
    }

    private void dispatch(Runnable runnable) {
    }
}
