package app.collection.detail

/** The options of the collection (edit, share, delete) were asked for: opens their sheet. */
data object CollectionOptionsClick : ViewAction

/** Rename was asked for from the collection's menu: opens the rename sheet. */
data object DeleteCollectionItemClick : ViewAction

/** Edit was tapped: opens the collection's edit screen. */
data object EditCollectionClick : ViewAction

/** Follow was tapped (a guest is sent to sign in first). */
data object FollowCollectionClick : ViewAction

/** Unfollow was tapped. */
data object UnfollowCollectionClick : ViewAction

/** The list reached its end: loads the next page while more exist. */
data object LoadMoreEvent : ViewAction

/** The swipe hint was shown: the products are marked so that it is not shown again. */
data object ShowSwipeAnimation : ViewAction

/** Back from the collection's screen. */
data object BackEvent : ViewAction

/** Dismisses what the collection's screen shows over it. */
data object DismissEvent : ViewAction

/** A selection on the collection's screen. */
data object SelectEvent : ViewAction
