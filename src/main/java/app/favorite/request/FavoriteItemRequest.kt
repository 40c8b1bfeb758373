package app.favorite.request

/** A favourite to remove: its model, product and option ids. */
data class FavoriteItemRequest(val modelId: Long, val productId: Long, val optionId: Long)
