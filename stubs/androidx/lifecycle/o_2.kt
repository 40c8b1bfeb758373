// Stand-in: the lifecycle states under the shrinker's name (o_2) for Lifecycle.State, as the
// decompiled screens read them.
package androidx.lifecycle

object o_2 {
    @JvmField
    val STARTED = Lifecycle.State.STARTED

    @JvmField
    val DESTROYED = Lifecycle.State.DESTROYED
}
