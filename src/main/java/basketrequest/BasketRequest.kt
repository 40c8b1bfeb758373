package basketrequest

/** The product list service's search request, under the name app.checkout.remote.CheckoutCoroutine kind 17 loads it by. */
typealias BasketRequest = app.precheckout.products.SearchProductRequest
