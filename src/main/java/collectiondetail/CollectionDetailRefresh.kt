package collectiondetail

import app.collection.detail.RefreshEvent
import app.collection.detail.ViewAction

/** The collection detail's reload from page 1 (its RefreshEvent, without a follow request), under the name the help effects send. */
val CollectionDetailRefresh: ViewAction = RefreshEvent(false)
