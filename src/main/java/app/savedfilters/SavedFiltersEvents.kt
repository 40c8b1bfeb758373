package app.savedfilters

/** What the saved filters screen and its list send the view model (SavedFiltersViewModel.onAction). */
sealed interface SavedFiltersAction

/** The close button. */
data object DismissAction : SavedFiltersAction

/** The list has loaded. */
data object LoadedAction : SavedFiltersAction

/** What the view model sends the screen (its actionFlow). */
sealed interface SavedFiltersEffect

/** Leaves the screen. */
data object NavigateBack : SavedFiltersEffect

/** The list has loaded. */
data object OnLoadedEvent : SavedFiltersEffect

/** A filter was renamed: the server's message, shown in the success pop-up. */
data class OnSavedUpdated(val description: String) : SavedFiltersEffect
