// Stand-in for a library's state holder under the shrinker's name (outside code, not identified): its
// state (d), as app.callbacks2.DispatchTask kind 19 shows it and app/peltedor/ui2/DispatchRunnable.kt
// kind 6 sets it to 2.
@file:Suppress("ClassName")

package ug

class c_2 {
    @JvmField
    var d: Int = 0
}
