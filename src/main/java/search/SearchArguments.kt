package search

/** The search screen's arguments: the product gender whose trend searches it opens on. */
data class SearchArguments(val productGender: Int? = null)
