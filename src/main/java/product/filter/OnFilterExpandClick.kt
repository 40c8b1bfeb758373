/*
 * Event for a header expand click, carrying the header and its position.
 */
package product.filter

import app.util6.BaseEvent
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel

data class OnFilterExpandClick(
    val headerUiModel: FilterExpandableUiModel.HeaderUiModel, val headerPosition: Int
) : BaseEvent()
