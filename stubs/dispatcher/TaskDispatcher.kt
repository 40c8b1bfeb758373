// Stand-ins for a library's task dispatcher and its task (app.tasks2.DispatchRunnable kind 23).
package dispatcher

fun interface DispatchTask {
    fun execute()
}

open class TaskDispatcher {
    open fun dispatch(task: DispatchTask) {
        task.execute()
    }
}
