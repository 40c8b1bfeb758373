// Stand-ins for Compose UI's Android compose view and its accessibility delegate (internal to the
// library) under the shrinker's names, as app/peltedor/ui2/DispatchRunnable.kt (kinds 3, 5 and 13)
// uses them: the hover exit the view keeps until it is sent on (z0, r0, D), its measure and layout
// pass (q), its semantics owner's root (semanticsOwner.a()), and the delegate's check for semantics
// changes (e) with its flag (I).
@file:Suppress("ClassName")

package u3

import android.view.MotionEvent

class u_2 {
    /** Whether a hover exit waits to be sent. */
    @JvmField
    var z0 = false

    /** The hover exit waiting. */
    @JvmField
    var r0: MotionEvent? = null

    /** The hover events sent on, in order. */
    @JvmField
    val sentHoverEvents: MutableList<MotionEvent> = ArrayList()

    @JvmField
    val semanticsOwner = SemanticsOwner()

    /** Measure and layout passes run, by whether they were forced. */
    @JvmField
    var layoutPasses = 0

    fun D(event: MotionEvent) {
        sentHoverEvents += event
        r0 = null
    }

    fun q(forceDispatch: Boolean) {
        layoutPasses++
    }

    class SemanticsOwner {
        /** The root node (the unmerged root); its id is 1. */
        fun a(): Any = 1
    }
}

class b0_2(@JvmField val a_3: u_2) {
    @JvmField
    var I = false

    /** Semantics checks run. */
    @JvmField
    var checks = 0

    fun e() {
        checks++
    }
}
