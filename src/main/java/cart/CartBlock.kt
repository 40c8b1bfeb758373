package cart

/** A loader kind's call of its repository (app.checkout.remote.CheckoutCoroutine). */
typealias CartBlock = repository.QueryCall
