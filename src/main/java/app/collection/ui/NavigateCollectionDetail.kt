package app.collection.ui

/**
 * One-shot event to open a collection's detail; onIntent sets popDepth to 1 or 2.
 */
data class NavigateCollectionDetail(
    val collectionId: String,
    val collectionName: String,
    val popDepth: Int,
    val message: String? = null
) : CollectionEvent2
