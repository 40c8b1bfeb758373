// Stand-in for Compose UI's shrunk Constraints functions on a packed constraints value, as
// app/util/UiMath.kt's layout size reads them: d whether the width is bounded, h the max width,
// j the min width, g the max height. Each hands on to Compose's Constraints.
@file:Suppress("ClassName")

package q4

import androidx.compose.ui.unit.Constraints

object b_2 {
    @JvmStatic
    fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun j(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight
}
