package app.nostock

/** What the no-stock result dialog's buttons send to its view model. */
sealed interface NoStockResultEvent {
    data object ContinueShopping : NoStockResultEvent
    data object SeeSimilarProduct : NoStockResultEvent
}
