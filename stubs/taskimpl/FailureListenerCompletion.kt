// Stand-in for Huawei HMF tasks' failure listener entry (app.tasks2.DispatchRunnable kind 19 tells
// its listener a task's exception under its lock).
package taskimpl

import taskapi.FailureListener

class FailureListenerCompletion(var listener: FailureListener?) {
    val lock = Any()
}
