package app.categories.ui

/** Open the stylist's (Elsiva) category, for a signed-in customer: its profiles. */
data object OpenElsivaCategory : NavigationEvent2
