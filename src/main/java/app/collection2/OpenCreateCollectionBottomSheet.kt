/*
 * Asks for the create-collection sheet, with bundle values that are empty when absent.
 */
package app.collection2

data class OpenCreateCollectionBottomSheet(
    val collectionId: String,
    val collectionName: String,
    val editCollectionType: String,
) : CollectionListNavigation
