package checkoutaddress

/** The checkout address use case: its flow emits one call of [repository] with the address (app.checkout.remote.CheckoutCoroutine kind 8). */
class AddressUseCase(val repository: Any)
