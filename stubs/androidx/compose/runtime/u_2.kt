package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk composer (ComposerImpl) as the app's merged lambda
 * app.checkout.address.SwitchAction (kind 2) reads it: the slot writer it inserts with (M), the
 * composition data it observes (G) and its pending invalidation sets (o, v); and, as
 * app.support3.CommonUtilsKt reads it, the value of a composition local (j) in the composition it
 * stands for (composer).
 */
class u_2 {
    @JvmField
    var composer: Composer? = null

    @OptIn(InternalComposeApi::class)
    fun j(local: CompositionLocal<*>): Any? = composer?.consume(local)

    @JvmField
    val M = Writer()

    @JvmField
    var G: f2_2? = null

    @JvmField
    var o: Any? = null

    @JvmField
    var v: Any? = null

    /** The insert writer: the content it records (b) and whether it forces recompose scopes (e). */
    class Writer {
        @JvmField
        var b: j2.a? = null

        @JvmField
        var e: Boolean = false
    }
}
