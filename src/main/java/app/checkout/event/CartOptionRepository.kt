package app.checkout.event

import app.settings.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import search.SearchRepository
import session.BasketSession

/**
 * The basket's options source (BasketUseCases.optionRepository), under the letters its callers read
 * it by: app.checkout.remote.CheckoutCoroutine kind 14 asks the repository [b] for the options of a
 * cart's lines, with the eligibility of the basket session [c]'s summary and the store code of the
 * settings [d]; SwitchInvoker kind 21 runs that load on the dispatcher [e].
 */
class CartOptionRepository(
    val b: SearchRepository,
    val c: BasketSession,
    val d: AppSettings,
    val e: CoroutineDispatcher,
)
