package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/** The collection's options sheet (rename, share, delete) for its owner or a follower. */
data class OpenEditCollectionBottomSheet(
    @JvmField val collectionId: String,
    @JvmField val collectionName: String,
    @JvmField val collectionUrl: String,
    @JvmField val encodedUrl: String,
    @JvmField val isOwnCollection: Boolean,
) : NavigationEvent

/** The sheet that renames collection [collectionId], now named [collectionName]. */
data class OpenRenameCollectionSheet(@JvmField val collectionName: String, @JvmField val collectionId: String) : NavigationEvent

/** The collection's edit screen. */
data object OpenEditCollectionScreen : NavigationEvent

/** The popup that asks before [item], at [position] in the list, leaves the collection. */
data class OpenDeleteCollectionItemPopUp(
    val item: ScrollableProductCardUiModel,
    val position: Int,
    @JvmField val description: String,
    @JvmField val positiveText: String,
    @JvmField val negativeText: String,
) : NavigationEvent

/** The popup telling that the collection was deleted (a notification's title and message, and its button). */
data class OpenDeletedCollectionPopUp(
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val positiveText: String,
) : NavigationEvent

/** Leave the collection's page. */
data object NavigateUpEvent : NavigationEvent
