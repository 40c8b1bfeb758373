package account

import repository.QueryRepository

/** A customer query use case whose flow emits one call of [repository] (app.checkout.remote.CheckoutCoroutine kind 19). */
class CustomerQueryUseCase(val repository: QueryRepository)
