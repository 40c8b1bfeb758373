/*
 * Home action for a tapped item and its type; it opens the item's redirectUrl.
 */
package app.home

import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import app.home.ui.ItemType

data class ItemModelClick(
    val itemModel: ItemUiModel,
    val itemType: ItemType
) : HomeAction
