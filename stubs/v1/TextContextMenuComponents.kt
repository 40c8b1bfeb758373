// Stand-ins for Compose foundation's text context menu model (newer than the served foundation 1.8)
// under the shrinker's names, as com/bumptech/glide/PeltedorMappingKt.kt's filterItems collects it:
// a menu component (b_2) with its key, the separator (f_2.b) and the collected menu (c_2).
@file:Suppress("ClassName")

package v1

/** One entry of the menu, told apart by its key. */
open class b_2(@JvmField val key: Any)

/** The menu's entries in order. */
class c_2(@JvmField val components: List<b_2>)

class f_2 private constructor() {
    companion object {
        /** The line between groups of entries. */
        @JvmField
        val b: b_2 = b_2("separator")
    }
}
