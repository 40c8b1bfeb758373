package app.scatter

import entries.EntryList

/** Walks an entry list from its start; a missing list has no entries. */
class ChildViewIterator(entries: EntryList?, val flags: Int) : Iterator<Any?> {
    private val items = entries?.iterator() ?: emptyList<Any?>().iterator()

    override fun hasNext(): Boolean = items.hasNext()

    override fun next(): Any? = items.next()
}
