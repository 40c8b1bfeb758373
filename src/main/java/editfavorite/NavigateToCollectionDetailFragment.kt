package editfavorite

/** Open the collection that the selection went into; [toastMessage], when given, shows first. */
data class NavigateToCollectionDetailFragment(
    val collectionId: String,
    val collectionName: String = "",
    val toastMessage: String?
) : FavoriteEditEvent
