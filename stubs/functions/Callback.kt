// Part of the Microsoft Clarity stand-in (see com/microsoft/clarity/Clarity.kt): the SDK's callback
// (shrunk name) that its capture manager's posted step registers (app.dispatch10.DispatchRunnable
// kind 6). Clarity records nothing here, so it is never called.
package functions

fun interface Callback {
    fun invoke()
}
