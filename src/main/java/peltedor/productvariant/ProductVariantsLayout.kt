/*
 * Stacks product variant rows vertically and tracks which children are ProductVariantsView rows as
 * they are added or removed, so setSelectionState can enable or disable clicks on all of them at
 * once.
 */
package peltedor.productvariant

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRProductVariant
import app.ui2.VariantSelectionHandler

class ProductVariantsLayout(
    context: Context,
    val config: STRConfig,
    onVariantSelection: VariantSelectionHandler,
) : LinearLayout(context) {

    private val variantViews = ArrayList<ProductVariantsView>()
    val onVariantSelection: (STRProductVariant) -> Unit = onVariantSelection

    init {
        this.orientation = LinearLayout.VERTICAL
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Other child types are not tracked and are left alone by setSelectionState.
        if (child is ProductVariantsView) variantViews.add(child)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child is ProductVariantsView) variantViews.remove(child)
    }

    fun setSelectionState(enabled: Boolean) {
        variantViews.forEach {
            it.clickEnabled = enabled
        }
    }
}
