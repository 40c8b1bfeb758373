package app.checkout.returns

/** ReturnOptionViewModel's names for the events and clicks that exist here. */
typealias DeleteAddressDialog = ShowDeleteAddressDialog
typealias PaymentMethodSummaryEvent = BankAccountClick
typealias NavigateToCompleteReturnEvent = NavigateToCompleteReturn

/** The chosen refund type handed to the refund plan popup (the name the view model sends it by). */
typealias ReturnPopupEventWithValue = EditRefundPlan
