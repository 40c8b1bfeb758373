package app.strings

/** The labels that a product list's adapter shows, by their string resource id. */
typealias ListAdapterStrings = Map<Int, String>
