/*
 * Event carrying a filter option and whether its checkbox is now checked.
 */
package product.filter

import app.util6.BaseEvent
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel

data class OnFilterChecked(
    val isCheck: Boolean, val item: FilterExpandableUiModel.OptionUiModel
) : BaseEvent()
