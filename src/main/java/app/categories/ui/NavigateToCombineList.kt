package app.categories.ui

/** Navigate to combine list */
internal data class NavigateToCombineList(val viewKey: String) : NavigationEvent()
