package localization

/** Texts by their string resource id, as a screen builds them once for its rows (e.g. the buy-for-me address rows). */
typealias StringResources = Map<Int, String>
