/*
 * Side effect carrying the list of cities to show.
 */
package app.store2

import com.lcw.feature.product.domain.model.store.StoreCityUiModel

data class ShowCities(
    val cities: List<StoreCityUiModel>,
) : StoreStockSideEffect
