package app.scatter

import android.view.ViewGroup
import androidx.core.view.children
import entries.EntryList

/** Walks an entry list from its start (a missing list has no entries), or a view group's children (kind 1). */
class ChildViewIterator private constructor(private val items: Iterator<Any?>, val flags: Int) : Iterator<Any?> {
    constructor(entries: EntryList?, flags: Int) : this(entries?.iterator() ?: emptyList<Any?>().iterator(), flags)

    constructor(group: ViewGroup, flags: Int) : this(group.children.iterator(), flags)

    override fun hasNext(): Boolean = items.hasNext()

    override fun next(): Any? = items.next()
}
