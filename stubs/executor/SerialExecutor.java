// Stand-in for CameraX's sequential executor (SequentialExecutor, package-private in the library):
// its queue, the state of its draining worker (1 idle, 4 running) and how many workers ran, as
// app.runner.BackgroundTask (kind 22) drains it.
package executor;

import java.util.ArrayDeque;

public final class SerialExecutor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int workerState = 1;
    public long workerRunCount;
}
