package app.scatter

/** A read-only list of a node's children. */
class NodeList<T>(private val items: List<T>) : AbstractList<T>() {
    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]
}
