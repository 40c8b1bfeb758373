// The shrinker's name (in lifecycle's package) for CameraX's scheduled camera reopen: its cancelled
// flag [b] and the state callback [d] it reopens through (app.dispatch7.DispatchTask kind 12).
package androidx.lifecycle

class a1_2(@JvmField val d: Any?) {
    @JvmField
    var b: Boolean = false
}
