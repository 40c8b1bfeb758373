package app.sorting

/** Reload the selection from what the opening screen kept. */
data object RefreshAction : ItemEvent

/** Take the stored selection list again, leaving the choice as it is. */
data object SelectionNoOpIntent : ItemEvent

/** The sheet's apply button: the chosen item goes back to the opener and the sheet closes. */
data object SelectionPositiveButtonClicked : ItemEvent

/** The sheet's clear button: the choice is cleared. */
data object SelectionNegativeButtonClicked : ItemEvent
