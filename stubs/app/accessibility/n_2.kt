// Stand-in for Compose UI's input mode change request (internal in the library) under the shrinker's
// name, as input/RememberedInputSource.java takes it: the callback that asks for another input mode.
@file:Suppress("ClassName")

package app.accessibility

class n_2(@JvmField val onRequest: (Int) -> Boolean)
