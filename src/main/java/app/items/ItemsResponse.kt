package app.items

/** The catalogue's items answer. */
data class ItemsResponse(val items: List<Any?> = emptyList())
