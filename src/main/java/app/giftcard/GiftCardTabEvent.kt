package app.giftcard

/** What the gift card tabs screen's view model takes from its fragment and pages. */
interface GiftCardTabEvent

/** Asks the gift card pages to load the customer's cards again. */
object LoadGiftCardsEvent : GiftCardTabEvent

/** A tab of the gift card screen was chosen: 0 my gift cards, 1 the transactions. */
data class TabSelected(val position: Int) : GiftCardTabEvent
