package app.home.presentation

import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel

/**
 * What a home tab's view model handles: the tab's events (PinComponentEvent: item, pin, button
 * and component events) under the name that the view model and its fragment use.
 */
typealias HomeTabAction = PinComponentEvent

/** The barcode banner tapped. */
object BarcodeClick : PinComponentEvent

/** An entry of the tab's menu tapped; it opens the entry's redirect address. */
data class MenuItemClick(val item: ItemUiModel) : PinComponentEvent

/** The tab was shown to the user. */
object PageViewed : PinComponentEvent

/** Pull to refresh: the page is loaded again. */
object Refresh : PinComponentEvent

object ShowBottomNavigation : PinComponentEvent

object HideBottomNavigation : PinComponentEvent

/** A product component came into view with no products yet: its products are fetched. */
data class LoadComponentProducts(val component: ComponentUiModel) : PinComponentEvent
