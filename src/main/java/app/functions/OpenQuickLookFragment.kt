/*
 * An event asking to open the quick look with its model and header title.
 */
package app.functions

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class OpenQuickLookFragment(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String
) : ProductViewEvent
