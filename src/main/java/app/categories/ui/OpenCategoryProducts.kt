package app.categories.ui

/** Open the tapped category's subcategories; the category and its names wait in the saved state. */
data object OpenCategoryProducts : NavigationEvent2
