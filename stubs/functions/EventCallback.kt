// Stand-in for a library's event callback (app.tasks2.DispatchRunnable kind 14).
package functions

fun interface EventCallback {
    fun onEvent(event: events.Event)
}
