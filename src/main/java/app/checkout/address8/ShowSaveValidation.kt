package app.checkout.address8

/** Save was tapped with invalid fields or no store: [isStoreSelected] tells the view which gap to show. */
data class ShowSaveValidation(val isStoreSelected: Boolean) : ViewEvent
