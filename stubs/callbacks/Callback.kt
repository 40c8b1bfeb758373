// Stand-in for a library's one-argument callback interface (a Consumer-like accept) under the shrinker's
// name; app.address.SwitchableHandler implements it.
package callbacks

interface Callback {
    fun accept(o1: Any)
}
