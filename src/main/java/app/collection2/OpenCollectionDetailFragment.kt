/*
 * Asks the screen to open one collection's detail page, by id and name.
 */
package app.collection2

data class OpenCollectionDetailFragment(val collectionId: String, val collectionName: String) :
    CollectionListNavigation
