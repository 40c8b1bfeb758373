package account

import repository.QueryRepository

/** A customer use case whose flow emits one call of [repository] (app.checkout.remote.CheckoutCoroutine kind 18). */
class GetCustomerUseCase(val repository: QueryRepository)
