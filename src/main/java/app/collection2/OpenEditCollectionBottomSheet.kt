/*
 * Asks for a collection's edit sheet, carrying its share links and an ownership flag.
 */
package app.collection2

data class OpenEditCollectionBottomSheet(
    val isOwnCollection: Boolean,
    val collectionName: String,
    val collectionId: String,
    val collectionUrl: String,
    val encodedUrl: String,
) : CollectionListNavigation
