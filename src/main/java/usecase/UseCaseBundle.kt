package usecase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The two sources a search screen's use cases call: [source] (the search or suggestion repository)
 * and [productSource] (the product repository), as app.checkout.remote.CheckoutCoroutine kinds 12,
 * 21 and 22 read them, and the [dispatcher] their loads run on (SwitchInvoker kind 16).
 */
class UseCaseBundle(val source: Any, val productSource: Any, val dispatcher: CoroutineDispatcher)
