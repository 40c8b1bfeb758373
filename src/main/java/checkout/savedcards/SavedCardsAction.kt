package checkout.savedcards

/** What the user does on the saved cards screen. */
interface SavedCardsAction
