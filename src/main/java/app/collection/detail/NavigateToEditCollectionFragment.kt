/*
 * Carries a Bundle whose editCollectionType, collectionId and collectionName strings handleEvent
 * turns into an edit-collection event.
 */
package app.collection.detail

import android.os.Bundle

data class NavigateToEditCollectionFragment(val bundle: Bundle, val tag: String = "CollectionDetailFragment") : ViewAction
