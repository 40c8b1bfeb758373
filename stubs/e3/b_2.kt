// Stand-in for Compose UI's shrunk graphics layer (androidx.compose.ui.graphics.layer.GraphicsLayer,
// whose clip members are internal) as app.scatter.MultiActionLambda (kind 14) draws it: its
// outline path (l), whether it clips (n) and clips by the path (w), and its drawing (c).
@file:Suppress("ClassName")

package e3

import androidx.compose.ui.graphics.Path
import d3.d_2

open class b_2(@JvmField var l: Path? = null, @JvmField var n: Boolean = false, @JvmField var w: Boolean = false) {
    var drawBlock: (d_2) -> Unit = {}

    fun c(scope: d_2) = drawBlock(scope)
}
