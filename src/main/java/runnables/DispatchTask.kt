package runnables

import taskqueue.UploadTaskItem
import taskqueue.UploadTaskQueue

/**
 * Kind 7: runs the queue's picked [item] on the [dispatcher]'s thread, then takes it off the queue
 * and frees the queue for its next job.
 */
class DispatchTask(
    private val queue: UploadTaskQueue,
    private val item: UploadTaskItem,
    @Suppress("unused") private val dispatcher: camerautil.Dispatcher,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            item.work.run()
        } finally {
            synchronized(queue.lock) {
                queue.queue.remove(item)
                queue.running = false
            }
        }
    }
}
