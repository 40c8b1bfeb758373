package app.checkout.returns

/** ReturnOptionViewModel's names for the events and clicks that exist here. */
typealias DeleteAddressDialog = ShowDeleteAddressDialog
typealias PaymentMethodSummaryEvent = BankAccountClick
typealias NavigateToCompleteReturnEvent = NavigateToCompleteReturn
