// Stand-in for CameraX's precondition check (app.dispatch7.DispatchTask kind 12).
package app.util

object Checks {
    fun checkState(message: String?, condition: Boolean) {
        check(condition) { message.toString() }
    }
}
