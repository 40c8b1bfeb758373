package app.checkout.address

/**
 * The address service's holder that updates a customer's address (the pick point screen's update),
 * under the name the add-address view model takes it by.
 */
typealias AddressEntityChangeLambda = app.remote.ConfigHolder
