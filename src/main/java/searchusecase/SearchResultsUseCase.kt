package searchusecase

import repository.QueryRepository

/** A search results use case whose flow emits one call of [repository] (app.checkout.remote.CheckoutCoroutine kind 27). */
class SearchResultsUseCase(val repository: QueryRepository)
