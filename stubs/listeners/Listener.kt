// Stand-in for a library's listener callback (invoke with the listener or value it is handed) under the
// shrinker's name; app.address.SwitchableHandler implements it.
package listeners

interface Listener {
    fun invoke(o1: Any)
}
