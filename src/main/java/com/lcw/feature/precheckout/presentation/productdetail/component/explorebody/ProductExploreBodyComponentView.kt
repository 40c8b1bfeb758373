/*
 * Inflates a product detail block with an explore-body link and a size-guide link, and sets their
 * labels and taps in bind. The caller passes the product, localized strings and both click
 * callbacks on each bind. The size-guide link is set up on every call; the explore-body link is
 * set up only when both conditions hold.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.explorebody

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import com.belrator.android.databinding.ViewExploreBodyComponentBinding
import ui.util.setDebouncedClickListener
import app.locale.LocalizedStrings

class ProductExploreBodyComponentView(
    context: Context,
    attrs: AttributeSet?
): LcwConstraintLayout(context, attrs) {

    /**
     * Inflating with this view as parent attaches the layout's children at construction.
     */
    val binding = ViewExploreBodyComponentBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        item: ProductDetailUiModel,
        stringResourceManager: LocalizedStrings,
        onExploreBodyClick: ((ProductDetailUiModel) -> Unit),
        onSizeGuideClick: (()-> Unit),
        showExploreBody: Boolean
    ){
        // If the product's body-size flag or showExploreBody is false, tvExploreBody keeps
        // whatever text and listener an earlier bind gave it.
        if (item.isBodySizeExist && showExploreBody) {
            binding.tvExploreBody.text = stringResourceManager.getString(R.string.exploreTheBody)
            // The click hands back the same item that was passed to bind. It uses the same 600 ms
            // debounce as the size-guide link.
            binding.tvExploreBody.setDebouncedClickListener(600L) { onExploreBodyClick.invoke(item) }
        }
        binding.tvSizeGuide.text = stringResourceManager.getString(R.string.bodySizeTable)

        binding.tvSizeGuide.setDebouncedClickListener(600L) {
            onSizeGuideClick.invoke()
        }

    }

    companion object {
        /** The style attribute its constructor passes, as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        const val DEFAULT_STYLE_ATTR = 0
    }
}
