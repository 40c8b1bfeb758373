/*
 * Runs either a completion step or a scaled drawing step for a VectorDrawState, chosen by kind, as
 * a one-argument lambda.
 */
package graphics.path

import app.draw.DrawScope
import transform.DrawTransform
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// kind 0 marks the state as drawn and notifies it, any other kind draws with the state's scale
class PathDrawAction(
    val state: VectorDrawState,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) = when (kind) {
        0 -> {
            // drawn is set before onDone runs, so the callback already sees the state as drawn.
            state.drawn = true
            (state.onDone as Function0<*>).invoke()
            Unit
        }


        else -> with(value as DrawScope) {
            val drawState = state
            val drawer = drawState.drawer
            val x = drawState.x
            val y = drawState.y

            val drawContext = getDrawContext()
            val previousSize = drawContext.getSize()

            // The save here and the finally block bracket the scale, so the canvas transform and
            // size are put back even if the drawer throws.
            drawContext.getCanvas().save()

            try {
                (drawContext.transform as DrawTransform).scale(x, y, 0L)

                drawer.draw(this)
            } finally {
                drawContext.getCanvas().restore()
                drawContext.setSize(previousSize)
            }
            Unit
        }
    }
}
