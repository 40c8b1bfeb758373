// Stand-ins for Compose UI's pointer input change and its down/up checks under the shrinker's names,
// as app/util/UiMath.kt feeds a velocity tracker: the change's time (b), historical samples (k: time
// a, packed position c), position (l), type (i) and pressed states; r_2.a changed to down, r_2.c
// changed to up.
@file:Suppress("ClassName")

package n3

class s_2(
    @JvmField val b: Long,
    @JvmField val l: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
    @JvmField val k: List<Historical>? = null,
    @JvmField val i: Int = 1,
) {
    class Historical(@JvmField val a: Long, @JvmField val c: Long)
}

object r_2 {
    @JvmStatic
    fun a(change: s_2): Boolean = !change.previousPressed && change.pressed

    @JvmStatic
    fun c(change: s_2): Boolean = change.previousPressed && !change.pressed
}
