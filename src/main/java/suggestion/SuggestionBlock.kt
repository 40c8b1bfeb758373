package suggestion

/** A loader kind's call of its repository (app.checkout.remote.CheckoutCoroutine). */
typealias SuggestionBlock = repository.QueryCall
