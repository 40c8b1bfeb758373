// Stand-ins for Compose UI's shrunk alignment line bookkeeping of a layout node (internal in the
// library), as app.scatter.MultiActionLambda (kind 23) gathers a child's lines into its parent's:
// the owner (a: isPlaced r, its alignment lines a(), layoutChildren q, its inner coordinator y) and
// the lines (e0_2: owner a, dirty flag b, lines found g, a coordinator's lines b(), a line's
// position c(), adding a line a()).
@file:Suppress("ClassName")

package t3

import androidx.compose.ui.layout.AlignmentLine

interface a {
    fun r(): Boolean
    fun a(): e0_2
    fun q()
    fun y(): f1_2
}

open class e0_2(@JvmField val a: Any?) {
    @JvmField var b: Boolean = false
    @JvmField val g: MutableMap<AlignmentLine, Int> = HashMap()

    fun b(coordinator: f1_2): Map<AlignmentLine, Int> = coordinator.lines

    fun c(coordinator: f1_2, line: AlignmentLine): Int = coordinator.lines[line] ?: 0

    companion object {
        @JvmStatic
        fun a(lines: e0_2, line: AlignmentLine, position: Int, coordinator: f1_2) {
            lines.g[line] = position
        }
    }
}
