package app.lists

/** The basket's list answer: its entries. */
data class ListResponse(val items: List<Any?> = emptyList())
