/*
 * Creates content for a story layer when invoked. Kind 0 yields a plain View with a freshly
 * generated id placed at the layer's z. Any other kind yields a LayerContent built from the size
 * of the layer's peltedorLayer.
 */
package app.peltedor.ui

import android.content.Context
import android.view.View
import app.content.LayerContent
import kotlin.jvm.internal.Lambda

internal class LayerContentFactory(private val context: Context, private val layer: StoryLayerItem, private val kind: Int) : Lambda<Any>(0), () -> Any {
    /**
     * The return type is Any, so the caller must cast the result to the type its kind produces.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val view = View(context)
                view.id = View.generateViewId()
                view.z = layer.z
                return view
            }
            else -> {
                val peltedorLayer = layer.peltedorLayer
                return LayerContent(context, peltedorLayer.size)
            }
        }
    }
}
