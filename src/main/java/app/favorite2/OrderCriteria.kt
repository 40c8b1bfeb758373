package app.favorite2

/** One stored sort criterion of a customer's favourites list (by filter), as FavoriteRepository keeps them. */
data class OrderCriteria(val userId: Long, val filterId: Long?, val criteria: String)
