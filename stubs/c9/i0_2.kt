// Stand-in for the navigation library's NavOptionsBuilder under the shrinker's name (its fields), as
// com/bumptech/glide/PeltedorMappingKt.kt's buildNavOptions reads it: single top (b), restore state
// (c), the pop-up-to id (d) or route (e), inclusive (f), save state (g), and the options builder (a)
// that receives the pop target and the animations.
@file:Suppress("ClassName")

package c9

class i0_2 {
    @JvmField var a: OptionsBuilder = OptionsBuilder()
    @JvmField var b: Boolean = false
    @JvmField var c: Boolean = false
    @JvmField var d: Int = -1
    @JvmField var e: String? = null
    @JvmField var f: Boolean = false
    @JvmField var g: Boolean = false

    /** NavOptions.Builder's fields: pop-up-to id (a) or route (b), inclusive (c), save state (d), enter (e) and exit (f) animations. */
    class OptionsBuilder {
        @JvmField var a: Int = -1
        @JvmField var b: String? = null
        @JvmField var c: Boolean = false
        @JvmField var d: Boolean = false
        @JvmField var e: Int = -1
        @JvmField var f: Int = -1
    }
}
