package app.nostock

/**
 * A tap on the out-of-stock sheet, by [kind]: 0 its close button, 1 the privacy policy link under
 * the e-mail field.
 */
class BasketSessionContext(private val fragment: NoStockFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> fragment.viewModel.dispatch(NoStockEvent.CloseEvent)
        else -> fragment.viewModel.dispatch(NoStockEvent.NavigateToWebView)
    }
}
