package lookup

/** A loader kind's call of its repository (app.checkout.remote.CheckoutCoroutine). */
typealias LookupBlock = repository.QueryCall
