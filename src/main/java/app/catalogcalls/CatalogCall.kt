package app.catalogcalls

/** The catalogue fetches (kinds 21 and 23) are the merged repository fetch's. */
typealias CatalogCall = app.shared.RepositoryCall
