package app.parcel

import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.SortingOptionUiModel

/** The quick filter of a product list as FilterUiMapper builds it: its title, sort rows and selected filters. */
data class QuickFilterOption(
    val title: String = "",
    val sortingOptions: List<SortingOptionUiModel> = emptyList(),
    val selectedFilter: List<FilterUiModel> = emptyList(),
)
