/*
 * Immutable snapshot of the combine list screen, replaced through copy; pageItemCount defaults to
 * 20.
 */
package app.product2

import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel

data class UiState(
    val isLoading: Boolean,
    val isLoadingForFirstRequest: Boolean,
    val items: List<CombineListItemUiModel>,
    val viewKey: String,
    val page: Int,
    val itemCount: Int,
    val pageItemCount: Int = 20
)
