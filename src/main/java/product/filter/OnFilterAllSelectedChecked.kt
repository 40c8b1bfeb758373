/*
 * Event carrying whether an option's all-selected box was checked, plus that option.
 */
package product.filter

import app.util6.BaseEvent
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel

data class OnFilterAllSelectedChecked(
    val isCheck: Boolean, val item: FilterExpandableUiModel.OptionUiModel
) : BaseEvent()
