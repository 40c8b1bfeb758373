package selleradapter

/** The sellers that can deliver, one text row each, as a legislation section lists its items. */
typealias SellerAdapter = legislationadapter.LegislationAdapter
