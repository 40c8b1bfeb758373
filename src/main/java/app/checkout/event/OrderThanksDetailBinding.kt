package app.checkout.event

/** An order-thanks detail's binding, as app.productdetail.LazyValueProvider kind 4 hands it on (it reads none of its views). */
class OrderThanksDetailBinding
