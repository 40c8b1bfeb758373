package app.scatter

import android.view.ViewGroup
import androidx.core.view.children
import entries.EntryList

/**
 * Walks an entry list from its start (a missing list has no entries), a view group's children (kind 1), or
 * a list by index (kind 8, app.immutable.ReadOnlyList's iterator: the size is read at each step).
 */
class ChildViewIterator private constructor(private val items: Iterator<Any?>, val flags: Int) : Iterator<Any?> {
    constructor(entries: EntryList?, flags: Int) : this(entries?.iterator() ?: emptyList<Any?>().iterator(), flags)

    constructor(group: ViewGroup, flags: Int) : this(group.children.iterator(), flags)

    constructor(list: List<*>, flags: Int) : this(generateSequence(0) { it + 1 }.takeWhile { it < list.size }.map { list[it] }.iterator(), flags)

    override fun hasNext(): Boolean = items.hasNext()

    override fun next(): Any? = items.next()
}
