package searchusecase

import repository.QueryRepository

/** A search use case whose flow emits one call of [repository] (app.checkout.remote.CheckoutCoroutine kind 25). */
class SearchUseCase(val repository: QueryRepository)
