package clarification

/**
 * The two clarification texts the screen shows in its tabs: the shop's own and the marketplace's.
 * [value] is what the help screen puts in the route; [id] is the same number as the screen reads it.
 */
enum class ClarificationType(val value: Int) {
    CLARIFICATION_TEXT(0),
    CLARIFICATION_TEXT_MP(1);

    val id: Int get() = value

    companion object
}
