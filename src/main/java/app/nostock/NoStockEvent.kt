package app.nostock

/** What the out-of-stock sheet sends its view model (NoStockViewModel.dispatch). */
interface NoStockEvent {
    /** The sheet's close button. */
    object CloseEvent : NoStockEvent

    /** The privacy policy link under the e-mail field. */
    object NavigateToWebView : NoStockEvent
}
