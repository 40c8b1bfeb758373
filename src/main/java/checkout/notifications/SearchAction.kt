package checkout.notifications

/** What the user does in the notification search. */
interface SearchAction
