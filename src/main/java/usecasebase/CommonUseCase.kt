package usecasebase

/** A use case of one [repository], whose flow emits one call of it (app.checkout.remote.CheckoutCoroutine kinds 13 and 17). */
class CommonUseCase(val repository: Any)
