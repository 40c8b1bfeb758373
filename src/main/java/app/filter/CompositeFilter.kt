/*
 * Chains two filters: a fold runs through the first and then the second, and a match needs both to
 * match.
 */
package app.filter

class CompositeFilter(
    val first: Filter,
    val second: Filter,
) : Filter {
    /**
     * The second filter's fold starts from the first's result, so the first's items are folded
     * before the second's.
     */
    override fun <R> apply(operation: (R, AddressSelectionResult) -> R, initial: R): R =
        second.apply(operation, first.apply(operation, initial))

    override fun matches(predicate: (AddressSelectionResult) -> Boolean): Boolean =
        first.matches(predicate) && second.matches(predicate)

    override fun equals(other: Any?): Boolean =
        other is CompositeFilter && first == other.first && second == other.second

    /**
     * Swapping first and second changes the hash, just as equals depends on their order.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String =
        StringBuilder().append('[')
            .append(
                apply(
                    initial = "",
                    operation = JoinWithCommasLambda,
                )
            )
            .append(']')
            .toString()
}
