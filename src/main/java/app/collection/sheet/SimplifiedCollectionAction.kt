package app.collection.sheet

/** What the user does on the sheet that picks one of their collections: a row tapped, or add. */
sealed interface SimplifiedCollectionAction
