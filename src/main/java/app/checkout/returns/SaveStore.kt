package app.checkout.returns

/**
 * Click event that carries the code of the store picked for the return.
 */
data class SaveStore(val storeCode: String) : ReturnClickEvent
