package search

/** A repository whose calls the loader kinds of app.checkout.remote.CheckoutCoroutine run on its dispatcher. */
typealias SearchRepository = repository.QueryRepository
