/*
 * Reports visibility by passing the value held by b and index c to a.C0.
 */
package androidx.compose.foundation.lazy.layout

import nodes.VisibilityCheck

class m_2(@JvmField val a: n_2, @JvmField val b: kotlin.jvm.internal.z_2, @JvmField val c: Int) : VisibilityCheck {
    override fun isVisible(): Boolean {
        return this.a.C0(this.b.a as i, this.c)
    }
}
