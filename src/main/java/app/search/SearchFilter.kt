package app.search

/** A search's filter; [currencyCodes] holds the codes of the currencies it is limited to, or null for all. */
data class SearchFilter(val currencyCodes: String? = null)
