package app.home.presentation

import app.home.ui.ItemType
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel

/**
 * Event for a tapped home item, with the item type its component reported.
 */
data class ItemModelClick(
    val itemModel: ItemUiModel,
    val itemType : ItemType,
) : PinComponentEvent
