package checkout.notifications

/** The result of filtering the notifications by the search text. */
interface SearchOutcome
