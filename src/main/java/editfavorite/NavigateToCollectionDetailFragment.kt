package editfavorite

/**
 * The view model puts the collection name into collectionId and leaves collectionName at its
 * default.
 */
data class NavigateToCollectionDetailFragment(
    val collectionId: String,
    val collectionName: String = "",
    val toastMessage: String?
) : FavoriteEditEvent
