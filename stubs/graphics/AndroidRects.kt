// Stand-in for Compose ui-graphics' rectangle conversion as a shrunk top-level function: hands on
// to the library's IntRect.toAndroidRect().
package graphics

import androidx.compose.ui.graphics.toAndroidRect as libraryToAndroidRect
import androidx.compose.ui.unit.IntRect

fun toAndroidRect(bounds: IntRect): android.graphics.Rect = bounds.libraryToAndroidRect()
