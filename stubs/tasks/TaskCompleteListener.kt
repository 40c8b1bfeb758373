// Stand-in for the completion listener of Huawei's HMF tasks library, which no registry serves.
package tasks

fun interface TaskCompleteListener {
    fun onComplete(task: TaskHandle)
}
