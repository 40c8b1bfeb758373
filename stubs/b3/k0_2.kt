// Stand-in for Compose UI's shrunk SimpleGraphicsLayerModifier (androidx.compose.ui.graphics, private):
// the values of one graphicsLayer call that its layer block copies into the scope (b3.h0_2).
@file:Suppress("ClassName")

package b3

import androidx.compose.ui.graphics.Shape

class k0_2(
    @JvmField val o: Float,
    @JvmField val p: Float,
    @JvmField val q: Float,
    @JvmField val r: Float,
    @JvmField val s: Long,
    @JvmField val t: Shape,
    @JvmField val u: Boolean,
    @JvmField val v: Long,
    @JvmField val w: Long,
    @JvmField val x: Int,
)
