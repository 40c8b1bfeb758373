/*
 * Holds one option constant, keyed by name, with Executor as its type.
 */
package camera.zoom;

import java.util.concurrent.Executor;

import f0.g_2;
import f0.t1_2;

public interface IoExecutorConfig extends t1_2 {
    public static final g_2 IO_EXECUTOR_OPTION = new g_2("camerax.core.io.ioExecutor", Executor.class, null);
}
