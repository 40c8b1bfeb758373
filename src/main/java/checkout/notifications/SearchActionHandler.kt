package checkout.notifications

/** The notifications screen's card actions, for [owner] (FactoryDispatcher kind 26 hands it to a CardController). */
internal class SearchActionHandler(val owner: NotificationsFragment, val kind: Int)
