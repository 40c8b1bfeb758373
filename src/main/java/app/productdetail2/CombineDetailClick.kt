/*
 * Product event carrying the combine outfit item that was selected.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel

data class OnCombineDetailClick(
    val item: CombineOutFitsUiModel,
) : ProductEvent
