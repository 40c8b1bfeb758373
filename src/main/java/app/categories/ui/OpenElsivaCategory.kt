package app.categories.ui

/** Open the partner (Elsiva) category, for a signed-in customer. */
data object OpenElsivaCategory : NavigationEvent2
