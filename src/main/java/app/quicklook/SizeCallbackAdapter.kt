/*
 * Turns a three-argument invoke into a typed call chosen by index. Indices 0 to 6 cast the
 * receiver to the fragment, a size sheet, a value picker or a size selection screen and call its
 * click or pick method. Any other index builds a value from the receiver view's resources and
 * returns it. A receiver or argument of the wrong type for the index throws ClassCastException.
 */
package app.quicklook

import android.content.res.Resources
import android.view.View
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import app.decoration.ButtonControlEnum
import kotlin.jvm.internal.j_2
import picker.ValuePickerHost
import sizeselection.SizeSelectionScreen
import sizesheet.SizeSelectionSheet
import app.accessibility.e0_2
import app.accessibility.u_2

/**
 * Bound callable reference; [index] selects which receiver method is invoked.
 */
class SizeCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : j_2(arity, flags, owner, receiver, name, signature), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Numeric arguments arrive as Number and pass through toInt, so a Double is truncated; for
     * example, 2.9 becomes 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> (receiver as QuickLookFragment).onSizeClick(
                p1 as SizeComponentUiModel, (p2 as Number).toInt(), p3 as ButtonControlEnum
            )
            1 -> (receiver as QuickLookFragment).onHeightClick(
                p1 as HeightComponentUiModel, (p2 as Number).toInt(), p3 as ButtonControlEnum
            )
            2 -> (receiver as SizeSelectionSheet).onSizeClick(
                p1 as SizeComponentUiModel, (p2 as Number).toInt(), p3 as ButtonControlEnum
            )
            3 -> (receiver as SizeSelectionSheet).onHeightClick(
                p1 as HeightComponentUiModel, (p2 as Number).toInt(), p3 as ButtonControlEnum
            )
            // This is the only branch where all three arguments are numeric.
            4 -> (receiver as ValuePickerHost).onValuesPicked(
                (p1 as Number).toInt(), (p2 as Number).toInt(), (p3 as Number).toInt()
            )
            5 -> (receiver as SizeSelectionScreen).onSizeClick(
                p1 as SizeComponentUiModel, (p2 as Number).toInt(), p3 as ButtonControlEnum
            )
            6 -> (receiver as SizeSelectionScreen).onHeightClick(
                p1 as HeightComponentUiModel, (p2 as Number).toInt(), p3 as ButtonControlEnum
            )
            else -> {
                // The first argument's type only ever admits null here.
                if (p1 != null) {
                    throw ClassCastException()
                }
                val size = (p2 as a3.e_2).a_3
                @Suppress("UNCHECKED_CAST")
                val drawBlock = p3 as gw0.c_2
                val view: View = receiver as u_2
                // Density and font scale come from the receiver view's own context, so the result
                // follows that view's configuration.
                val resources: Resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val screenDensity = q4.e_2(density, fontScale)
                val shadowBuilder = x2.b_2(screenDensity, size, drawBlock)
                // Only this branch returns a value of its own; the others fall through to Unit.
                return e0_2.a.a(view, null, shadowBuilder)
            }
        }
        // Whatever the called receiver method returns is discarded.
        return Unit
    }
}
