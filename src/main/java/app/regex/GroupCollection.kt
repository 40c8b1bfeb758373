package app.regex

/**
 * Read-only collection over either the values of a map (kind 0: a persistent hash map's values)
 * or the groups of a regex match (any other kind).
 */
public class GroupCollection(
    public val source: Any?,
    public val kind: Int
) : AbstractCollection<Any?>() {
    /**
     * A match's groups include group 0, the whole match.
     */
    override val size: Int
        get() = when (kind) {
            0 -> (source as Map<*, *>).size
            else -> (source as MatchResult).groups.size
        }

    /**
     * Match kinds only; kind 0 fails the cast. A group that did not participate yields null.
     */
    public operator fun get(index: Int): MatchGroup? = (source as MatchResult).groups[index]

    /** The same group, under the name the merged lambda (app.callbacks.DispatchLambda 28) calls. */
    public fun getGroup(index: Int): MatchGroup? = get(index)

    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> (source as Map<*, *>).containsValue(element)
        else -> super.contains(element)
    }

    override fun isEmpty(): Boolean = when (kind) {
        // Group 0 always exists, so a match is never empty.
        1 -> false
        else -> super.isEmpty()
    }

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> (source as Map<*, *>).values.iterator()
        else -> indices.asSequence().map(this::get).iterator()
    }
}
