// Stand-in for the executors of Huawei's HMF tasks library, which no registry serves: immediate
// runs a listener on the calling thread.
package tasks

import java.util.concurrent.Executor

class TaskExecutors private constructor() {
    @JvmField val immediate = Executor { it.run() }

    companion object {
        @JvmField val shared = TaskExecutors()
    }
}
