// Stand-in for Huawei HMF tasks' failure listener (app.tasks2.DispatchRunnable kind 19).
package taskapi

fun interface FailureListener {
    fun onFailure(exception: Exception?)
}
