package query

/** A loader kind's call of its repository (app.checkout.remote.CheckoutCoroutine). */
typealias QueryBlock = repository.QueryCall
