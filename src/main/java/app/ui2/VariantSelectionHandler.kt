/*
 * Handles two variant events for a product layer. For a tapped variant view, it installs a touch
 * listener bound to the layer. For a selected variant, it records the choice and then notifies the
 * product selection callback.
 */
package app.ui2

import android.view.View
import com.fentavio.peltedor.data.managers.product.STRProductVariant

class VariantSelectionHandler(
    private val layerView: ProductLayerView,
    private val kind: Int,
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when (kind) {
            Kind.ON_VARIANT_TAPPED -> {
                val view = value as View
                view.setOnTouchListener(com.mirovia.turkiye.view.ViewTouchListener(layerView, 5))
            }

            else -> {
                // A null variant passes this cast and is handed on unchanged.
                val variant = value as STRProductVariant?
                layerView.updateSelectedVariant(variant)
                // Runs after updateSelectedVariant, so the callback receives selectedProduct as
                // read after the update.
                layerView.onProductSelected.invoke(layerView.selectedProduct)
            }
        }
    }

    object Kind {
        const val ON_VARIANT_TAPPED = 0
        const val ON_VARIANT_SELECTED = 1
    }
}
