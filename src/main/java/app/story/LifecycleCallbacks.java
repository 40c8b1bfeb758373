/*
 * Lifecycle hooks with no-op defaults; awaitLifecycle returns Unit without running the block.
 */
package app.story;

import config.SuspendBlock;

import kotlin.Unit;

public interface LifecycleCallbacks {
    default Object awaitLifecycle(SuspendBlock suspendBlock) {
        return Unit.INSTANCE;
    }

    default void unregister() {
    }

    default void start() {
    }
}
