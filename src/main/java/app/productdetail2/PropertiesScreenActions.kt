package app.productdetail2

/** The description section's page opens (ScreenDestination.ProductDescription), with the description the view model kept. */
object NavigateToProductDescription : ScreenAction

/** The delivery, return and exchange section's page opens (ScreenDestination.ProductReturnExchange), with the section the view model kept. */
object NavigateToProductReturnExchange : ScreenAction

/** The campaign section's page opens (ScreenDestination.ProductCampaign), with the section the view model kept. */
object NavigateToProductCampaign : ScreenAction

/** The store stock section: the size screen (ScreenDestination.StoreStockSize) opens on the product the view model kept. */
object ShowStoreStockSize : ScreenAction
