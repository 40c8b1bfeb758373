// Stand-in for the spinner library's dismiss listener (app.dispatch2.TaskRouter implements it).
package spinner

fun interface DismissListener {
    fun onDismiss()
}
