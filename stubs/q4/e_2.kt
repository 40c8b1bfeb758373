// Stand-in for Compose UI's density (DensityImpl, internal; shrunk to q4.e_2): a density and a font
// scale, as app/util/UiMath.kt's unit scale and app.quicklook.SizeCallbackAdapter build it.
@file:Suppress("ClassName")

package q4

import androidx.compose.ui.unit.Density

class e_2(override val density: Float, override val fontScale: Float) : Density
