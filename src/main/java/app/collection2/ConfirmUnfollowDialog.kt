/*
 * List event that carries only the id of one collection.
 */
package app.collection2

data class ConfirmUnfollowDialog(val collectionId: String) : CollectionListEvent
