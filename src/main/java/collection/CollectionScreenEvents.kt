package collection

import android.os.Bundle

/** The collections screen's own list: the next page of the user's collections. */
object LoadMoreFirstCollectionEvent : CollectionListEvent

/** The next page of the collections the user follows. */
object LoadMoreSecondCollectionEvent : CollectionListEvent

/** Both lists again from their first page, after another screen changed a collection. */
object LoadCollectionEvent : CollectionListEvent

/** Both lists again from their first page, after a product was added to a collection. */
data class LoadFirstCollectionEvent(val bundle: Bundle) : CollectionListEvent

/** Switches between the user's collections and the followed ones. */
object ChangeCollectionsLayoutEvent : CollectionListEvent

object CreateCollectionClickEvent : CollectionListEvent

object EditCollectionClickEvent : CollectionListEvent

object BackEvent : CollectionListEvent

object OpenCollectionShareSheetEvent : CollectionListEvent

object OpenAuthFragmentEvent : CollectionListEvent

object OpenRegisterFragmentEvent : CollectionListEvent

/** A collection created from a deep link, to be named: the bundle of the create sheet's result. */
data class RenameCollectionDeeplinkEvent(val bundle: Bundle) : CollectionListEvent
