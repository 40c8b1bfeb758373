package searchterm

/** A search term use case whose flow emits one call of its [repository] (app.checkout.remote.CheckoutCoroutine kind 26). */
class SearchTermUseCase(val repository: Any)
