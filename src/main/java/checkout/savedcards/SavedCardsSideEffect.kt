package checkout.savedcards

/** What the saved cards screen is asked to do once: show a popup or go back. */
interface SavedCardsSideEffect

/** Leaves the saved cards screen. */
object NavigateUp : SavedCardsSideEffect

/** Goes to the home screen. */
object NavigateToHome : SavedCardsSideEffect

/** Tells the screen that something went wrong. */
object ShowError : SavedCardsSideEffect
