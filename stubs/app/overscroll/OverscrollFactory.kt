// Stands in for Compose foundation's Android edge-effect overscroll factory and effect (the
// shrinker's copies in the app): what an overscroll effect is built from, and the effect itself.
package app.overscroll

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

class OverscrollFactory(
    val context: Context,
    val density: Density,
    val glowColor: Color,
    val drawPadding: PaddingValues,
)

class OverscrollEffect(
    val context: Context,
    val density: Density,
    val glowColor: Color,
    val drawPadding: PaddingValues,
)

/** The composition local that hands a node its overscroll factory (none unless one is provided). */
object OverscrollLocals {
    val localOverscrollFactory = compositionLocalOf<OverscrollFactory?> { null }
}
