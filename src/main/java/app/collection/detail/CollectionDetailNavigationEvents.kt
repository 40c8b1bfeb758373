package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/** The collection's options sheet (rename, share, delete) for its owner or a follower. */
data class OpenEditCollectionBottomSheet(
    val collectionId: String,
    val collectionName: String,
    val collectionUrl: String,
    val encodedUrl: String,
    val isOwnCollection: Boolean,
) : NavigationEvent

/** The sheet that renames collection [collectionId], now named [collectionName]. */
data class OpenRenameCollectionSheet(val collectionName: String, val collectionId: String) : NavigationEvent

/** The collection's edit screen. */
data object OpenEditCollectionScreen : NavigationEvent

/** The popup that asks before [item], at [position] in the list, leaves the collection. */
data class OpenDeleteCollectionItemPopUp(
    val item: ScrollableProductCardUiModel,
    val position: Int,
    val description: String,
    val positiveText: String,
    val negativeText: String,
) : NavigationEvent
