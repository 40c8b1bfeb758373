package app.regex

/**
 * Read-only collection over either the values of a [HashTrieMap] (kind 0)
 * or the groups of a regex match (any other kind).
 */
public class GroupCollection(
    public val source: Any?,
    public val kind: Int
) : AbstractCollection<Any?>() {
    /**
     * groupCount() omits group 0, the whole match, hence the +1.
     */
    override val size: Int
        get() = when (kind) {
            0 -> (source as HashTrieMap<Any?, Any?>).size
            else -> (source as MatcherMatchResult).matcher.groupCount() + 1
        }

    /**
     * Match kinds only; kind 0 fails the cast.
     */
    public operator fun get(index: Int): MatchGroup? {
        val result = (source as MatcherMatchResult).matcher

        // Matcher gives -1 for a group that did not participate, so that group yields null.
        return (result.start(index) until result.end(index))
            .takeIf { it.first >= 0 }
            ?.let { MatchGroup(result.group(index), it) }
    }

    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> (source as HashTrieMap<Any?, Any?>).containsValue(element)
        else -> super.contains(element)
    }

    override fun isEmpty(): Boolean = when (kind) {
        // Group 0 always exists, so a match is never empty.
        1 -> false
        else -> super.isEmpty()
    }

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> {
            val root = (source as HashTrieMap<Any?, Any?>).root
            val iterators = Array<TrieNodeIterator>(8) { TrieNodeElementIterator(2) }
            HashTrieMapIterator(root, iterators)
        }
        else -> indices.asSequence().map(this::get).iterator()
    }
}
