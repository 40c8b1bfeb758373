package basketresponse

/** The basket as its load answers it: its id, its summary and its lines (app.checkout.remote.CheckoutCoroutine kind 28). */
class BasketResponse(val basketId: String?, val summary: BasketSummary, val details: BasketDetails)

/** How many items the basket holds, and whether it can take the cart's options (kind 14). */
class BasketSummary(val itemCount: Long, val isEligible: Boolean?)

/** The basket's lines. */
class BasketDetails(val items: List<Any?>)
