// Stand-in for the data transport library's critical section (a task run under its
// synchronization guard; app.dispatch2.TaskRouter implements it).
package sync

fun interface GuardedTask {
    fun execute(): Any?
}
