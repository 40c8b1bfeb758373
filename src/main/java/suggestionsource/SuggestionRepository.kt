package suggestionsource

/** A repository whose calls the loader kinds of app.checkout.remote.CheckoutCoroutine run on its dispatcher. */
typealias SuggestionRepository = repository.QueryRepository
