/*
 * UI action that opens a quick look for a product, shown under the given header title.
 */
package app.ui.actions

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class OpenQuickLookWithHeader(
    val quickLookUiModel: QuickLookUiModel, val headerTitle: String
) : UiAction {
    override fun toString(): String =
        "OpenQuickLookBottomSheet(quickLookUiModel=$quickLookUiModel, headerTitle=$headerTitle)"
}
