/*
 * Applies the result of one search-screen request to the view model's UI state, with the handling
 * chosen by kind. Kind 0 puts up to five similar words into the recently searched component. Kind
 * 1 shows search suggestions in place of products. Any other kind turns recommended products into
 * a widget and logs a view-item-list event.
 */
package search

import app.analytics.events3.ViewItemListEvent
import app.parcel.ProductsUiModel
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.updateAndGet

class SearchResultsSuspendLambda(
    private val kind: Int,
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val similarWords = value as List<LcwComponent>
                viewModel.uiState.updateAndGet { previous ->
                    val stringResourceManager =
                        viewModel.searchRepository.recentSearchMapper.stringResourceManager
                    // Only the first five words are kept: 8 words give 5 items, and no words give
                    // an empty list.
                    val recentItems = ArrayList(similarWords.take(5))
                    var components = viewModel.uiState.value.components
                    // When there are no components yet, the state keeps them unchanged and no
                    // recently searched block is created.
                    if (components.isNotEmpty()) {
                        // 1013 is the component type of the recently searched block
                        val index = components.indexOfFirst { it.type == 1013 }
                        if (index != -1) {
                            // With a block present, its items are replaced by the new words, or
                            // the block is removed when there are none; other components keep
                            // their order.
                            components = ArrayList(
                                components.mapIndexed { i, component ->
                                    when {
                                        i == index && recentItems.isNotEmpty() -> component.copy(items = recentItems)
                                        i == index -> null
                                        else -> component
                                    }
                                }.filterNotNull()
                            )
                        } else if (recentItems.isNotEmpty()) {
                            val updated = components.toMutableList()
                            // The block is inserted at position 1, right after the first
                            // component, so [A, B] becomes [A, recent, B]; components is non-empty
                            // here, so index 1 is in range.
                            updated.add(
                                1,
                                LcwComponent(
                                    type = 1013,
                                    mainTitle = LcwText(stringResourceManager.getString(R.string.recentlySearched)),
                                    items = recentItems,
                                    strings = buildMap {
                                        put(R.string.cleanSearch, stringResourceManager.getString(R.string.cleanSearch))
                                    }
                                )
                            )
                            components = ArrayList(updated)
                        }
                    }
                    previous.copy(components = components)
                }
            }

            1 -> {
                val lcwComponents = value as List<LcwComponent>
                // Suggestions replace the current results: the product model is reset to an empty
                // one and the no-products flag is cleared.
                viewModel.uiState.updateAndGet { previous ->
                    previous.copy(
                        // 1012 is the component type of the search suggestions block
                        searchSuggestions = LcwComponent(type = 1012, items = lcwComponents),
                        productsUiModel = ProductsUiModel(),
                        noProducts = false
                    )
                }
            }

            else -> {
                val recommendedProducts = value as SliderProductsUiModel
                // listCount, not the product list size, drives both the widget's visibility and
                // the event's item count; a count of 0 hides the widget.
                val recommendedProductsListCount = recommendedProducts.listCount
                val widget = ZentaRoUiModel(
                    itemListCount = recommendedProductsListCount,
                    title = recommendedProducts.title,
                    productList = recommendedProducts.productList,
                )

                viewModel.uiState.updateAndGet { previous ->
                    previous.copy(
                        showWidget = recommendedProductsListCount > 0,
                        widgetTitle = recommendedProducts.recommendationInfoUiModel?.text ?: "",
                        widget = widget
                    )
                }

                // Null for an empty list; then, as when the product has no list id, the event's
                // itemListId is null instead of carrying the -emptysearchpage suffix.
                val firstProduct = recommendedProducts.productList.firstOrNull() as ProductBoxUiModel?

                val viewItemListEvent = ViewItemListEvent(
                    items = recommendedProducts.productList,
                    itemListCount = recommendedProductsListCount,
                    itemListId = firstProduct?.productEventInfo?.itemListId?.plus("-emptysearchpage")
                )

                viewModel.analyticsTracker.track(viewItemListEvent)
            }
        }
    }
}
