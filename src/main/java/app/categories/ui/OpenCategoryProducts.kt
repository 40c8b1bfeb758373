package app.categories.ui

/** Open the tapped category's page (ScreenDestination.Category); the category and its names wait in the saved state. */
data object OpenCategoryProducts : NavigationEvent2
