package app.sorting

/** Reload the selection from what the opening screen kept. */
data object RefreshAction : ItemEvent

/** Take the stored selection list again, leaving the choice as it is. */
data object SelectionNoOpIntent : ItemEvent
