// Stand-in for the task source of Huawei's HMF tasks library (no registry serves it; the shrinker
// put it in app.misc): owns one task that its holder completes.
package app.misc

import taskimpl.TaskImpl

class TaskCompletionSource {
    @JvmField
    val task: TaskImpl = TaskImpl()
}
