package app.collection2

/** Where the collections list sends the user: a collection's page, a sheet or a popup. */
sealed interface CollectionListNavigation
