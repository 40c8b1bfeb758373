package taskqueue

import java.util.ArrayDeque

/** A job of the queue, due at [runAt] (wall-clock milliseconds). */
class UploadTaskItem(@JvmField val runAt: Long, @JvmField val work: Runnable)

/** What the queue runs its jobs for; its [callback] is the engine whose dispatcher thread runs them. */
class UploadTaskOwner(@JvmField val callback: Any?)

/**
 * Jobs that run one at a time, each once it is due, on the owner's dispatcher thread (the pick is
 * app.selectproduct.MainThreadTask kind 1, the run runnables.DispatchTask kind 7).
 */
class UploadTaskQueue(@JvmField val owner: UploadTaskOwner) {
    @JvmField val lock = Any()

    @JvmField var running = false

    @JvmField val queue = ArrayDeque<UploadTaskItem>()
}
