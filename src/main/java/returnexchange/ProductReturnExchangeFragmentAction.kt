package returnexchange

/** The taps of the return and exchange screen that its view model handles. */
sealed interface ProductReturnExchangeFragmentAction {
    data object OnCloseClicked : ProductReturnExchangeFragmentAction

    /** The cargo tab: its title and items are shown. */
    data object OnShippingFeesClicked : ProductReturnExchangeFragmentAction

    /** The return-and-change tab: the return text and messages are shown. */
    data object OnExchangeAndReturnClicked : ProductReturnExchangeFragmentAction
}
