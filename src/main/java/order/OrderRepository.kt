package order

/** The order repository under the name the order tracking screen's view model takes it by. */
typealias OrderRepository = app.checkout.address3.OrderRepository
