// Stand-in for the holder of a tr.a switch under the shrinker's name, as app/peltedor/ui2/DispatchRunnable.kt
// (kind 1) reads it.
@file:Suppress("ClassName")

package pl0

class a(@JvmField val b: Any?)
