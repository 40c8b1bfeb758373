package checkout.savedcards

/** What the user does on the saved cards screen. */
interface SavedCardsAction

/** The back action: the view model answers with NavigateUp. */
object CardPointInfo : SavedCardsAction

/** The failure action: the view model answers with ShowError. */
object DiffItemCallback : SavedCardsAction
