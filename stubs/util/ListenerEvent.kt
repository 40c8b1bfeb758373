// Stand-in for a media player's listener-set event (invoked once per registered listener) under the
// shrinker's name; app.address.SwitchableHandler implements it.
package util

interface ListenerEvent {
    fun invoke(o1: Any)
}
