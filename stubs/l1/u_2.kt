// Stand-in for Compose foundation's offset modifier node (internal in the library) under the
// shrinker's name, as app.checkout.address.SwitchLambda kind 19 places its content: the x (o) and
// y (p) offsets and whether they follow the layout direction (s), with the measure scope's density
// that turns them into pixels.
@file:Suppress("ClassName")

package l1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class u_2(var o: Dp, var p: Dp, @JvmField var s: Boolean, density: Density) : Density by density
