package entries

/** A fixed list of named entries (NamedOption.entries). */
class EntryList(items: List<Any?>) : List<Any?> by items
