package app.productdetail2

/** The header's back button (ProductDetailAction kind 1). */
object OutfitSkuSelectedEvent : ProductEvent

/** The screen closes (after the header's back button). */
object CloseProductDetail : ScreenAction

/** The header's share button (ProductDetailAction kind 2): the product's share link is offered. */
object ProductDetailEvent : ProductEvent

/** The header's favourite button (ProductDetailAction kind 3): the shown colour is added to or removed from the favourites. */
object AddressRepository : ProductEvent
