package engine

import android.os.Process
import java.util.concurrent.ThreadFactory

/** Makes the background threads of the resource engine; the kind tells its owners apart. */
class EngineThreadFactory(@JvmField val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }, "glide-active-resources")
}
