package search

/** A loader kind's call of its repository (app.checkout.remote.CheckoutCoroutine). */
typealias SearchBlock = repository.QueryCall
