// Stand-ins for Compose UI's shrunk draw scope and draw context (androidx.compose.ui.graphics.drawscope)
// as app.scatter.MultiActionLambda (kind 14) draws a layer through them: the scope's context (f0),
// the context's size (o, B), its canvas (n: save k, restore e, clipPath p, on the served Canvas) and its
// transform (b).
@file:Suppress("ClassName", "FunctionName")

package d3

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path

open class d_2(@JvmField val context: DrawContextState) {
    fun f0(): DrawContextState = context
}

class DrawContextState(private var size: Long, private val canvas: SavedCanvas, @JvmField val b: Any?) {
    fun o(): Long = size

    fun n(): SavedCanvas = canvas

    fun B(size: Long) {
        this.size = size
    }
}

class SavedCanvas(val canvas: Canvas) {
    fun k() = canvas.save()

    fun e() = canvas.restore()

    /** Clips the canvas to [path] (Canvas.clipPath). */
    fun p(path: Path) = canvas.clipPath(path)
}
