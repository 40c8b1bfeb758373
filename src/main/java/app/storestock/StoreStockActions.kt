package app.storestock

/** What the user does on the store stock size screen; StoreStockSizeViewModel.onAction takes it. */
interface StoreStockAction

/** The close button. */
data object BackAction : StoreStockAction

/** The main button: the stock status of the chosen size, or closing the screen. */
data object SubmitAction : StoreStockAction

/** The product detail closed: on to the product's page. */
data object ContinueAction : StoreStockAction

/** A one-shot event of the screen: navigate, close, or hand the product to its page. */
interface StoreStockSizeEvent

/** A navigation the screen asks for. */
interface StoreStockNavigation : StoreStockSizeEvent

/** Close the screen (a sku was chosen, or back). */
data object OutfitSkuSelectedEvent : StoreStockSizeEvent

/** Hand the product model to the product's page and open it. */
data object CheckoutArgs : StoreStockSizeEvent
