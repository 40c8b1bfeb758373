// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under the shrinker's name, as
// app.callbacks2.DispatchTask kinds 0-2 complete a camera future: a sets the value, b fails it.
package u4

import androidx.concurrent.futures.CallbackToFutureAdapter

class h_2(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun a(value: Any?): Boolean = completer.set(value)

    fun b(error: Throwable): Boolean = completer.setException(error)
}
