/*
 * Asks for the unfollow confirmation popup, carrying the collection id and already resolved texts.
 */
package app.collection2

data class OpenUnfollowCollectionPopup(
        val collectionId: String,
        val description: String,
        val positiveButtonText: String,
        val negativeButtonText: String,
    ) : CollectionListNavigation
