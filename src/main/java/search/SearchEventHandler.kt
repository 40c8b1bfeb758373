/*
 * Turns two untyped callback arguments into typed calls on the search fragment or into view model
 * events, with kind fixing how each argument is cast. A wrong argument type throws
 * ClassCastException at the cast, before any side effect runs. Component and clear clicks both end
 * in a view model event, while a fragment result only adjusts the search field.
 */
package search

import android.os.Bundle
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

// kind selects the callback: 0 fragment result, 1 product click, 2 component click, otherwise clear click.
class SearchEventHandler(
    private val kind: Int,
    private val fragment: SearchFragment,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val defaultText = first as String
                val setupParams = second as Bundle
                updateDefaultSearchText(defaultText, setupParams)
                return
            }

            1 -> {
                val productBoxUiModel = first as ProductBoxUiModel
                val position = second as Int
                fragment.onProductClick(
                    productBoxUiModel = productBoxUiModel,
                    adapterPosition = position,
                    recyclerType = -1,
                )
                return
            }

            // With fromSuggestion true, the search is made visible and the field shows the item
            // title with the cursor at its end; the click event is sent in both cases.
            2 -> {
                val lcwComponentItem = first as LcwComponentItem
                val fromSuggestion = second as Boolean
                if (fromSuggestion) {
                    fragment.setSearchVisible(true)
                    fragment.getBinding().edtSearch.apply {
                        setText(lcwComponentItem.title.text)
                        setSelection(text?.length ?: 0)
                    }
                }

                fragment.getViewModel().onEvent(OnSearchComponentClick(item = lcwComponentItem))
                return
            }

            else -> {
                // Nullable casts let nulls through unchanged, so the arguments (null, true) send
                // an event with no item and clearAll set to true.
                val lcwComponentItem = first as LcwComponentItem?
                val clearAll = second as Boolean?
                fragment.getViewModel().onEvent(OnClearComponentClick(item = lcwComponentItem, clearAll = clearAll))
                return
            }
        }
    }

    /**
     * Focus takes precedence over clearing: with both flags true, the text is kept and only the
     * cursor moves to its end. Bundle.getBoolean reads a missing key as false, so an empty Bundle
     * leaves the field untouched. The defaultText argument does not affect the result.
     */
    private fun updateDefaultSearchText(defaultText: String, setupParams: Bundle) {
        val needToClearText = setupParams.getBoolean("search_result_need_to_clear_text")
        if (setupParams.getBoolean("search_result_need_to_focus_search_text")) {
            fragment.getBinding().edtSearch.apply {
                if (!text.isNullOrEmpty()) {
                    setSelection(text?.length ?: 0)
                }
            }
            return
        }
        if (!needToClearText) {
            return
        }
        fragment.getBinding().edtSearch.text?.clear()
    }
}
