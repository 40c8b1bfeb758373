/*
 * Side effect carrying county entries, typed as city models, for display.
 */
package app.store2

import com.lcw.feature.product.domain.model.store.StoreCityUiModel

data class ShowCounties(
    val counties: List<StoreCityUiModel>,
) : StoreStockSideEffect
