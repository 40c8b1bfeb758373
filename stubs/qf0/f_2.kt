// A function with no arguments under the shrinker's name, as app/peltedor/ui2/DispatchRunnable.kt
// (kind 4) runs it outside a frame: kotlin's () -> Unit.
@file:Suppress("ClassName")

package qf0

typealias f_2 = () -> Unit
