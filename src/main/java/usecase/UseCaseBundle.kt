package usecase

/**
 * The two sources a search screen's use cases call: [source] (the search or suggestion repository)
 * and [productSource] (the product repository), as app.checkout.remote.CheckoutCoroutine kinds 12,
 * 21 and 22 read them.
 */
class UseCaseBundle(val source: Any, val productSource: Any)
