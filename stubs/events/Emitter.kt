// Stand-in for a library's emitter that tells its observer of a value (app.dispatch10.DispatchRunnable
// kinds 14 and 16).
package events

class Emitter(private val observer: (Any?) -> Unit) {
    fun emit(value: Any?) {
        observer(value)
    }
}
