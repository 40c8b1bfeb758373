package app.checkout.remote

/** MultiDelegate under the name the purchase events hold it by: the Adjust helper. */
typealias BasketSessionContext = MultiDelegate
