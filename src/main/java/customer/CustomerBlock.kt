package customer

/** A loader kind's call of its repository (app.checkout.remote.CheckoutCoroutine). */
typealias CustomerBlock = repository.QueryCall
