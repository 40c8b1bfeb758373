package app.collection.request

/** A favourite to put into a collection: its model and option code. */
data class CollectionItemRequest(val modelId: Long, val optionCode: String)
