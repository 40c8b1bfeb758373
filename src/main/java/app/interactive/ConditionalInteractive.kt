package app.interactive

/**
 * Per condition name: type, stored reaction (null until loaded) and the stories it gates.
 */
internal data class ConditionalInteractive(
    val type: String?,
    var reaction: Int?,
    val affectedStories: MutableSet<StoryIndex>
) {
    /** The stored reaction under the name the feed's interaction handler sets it by: the option chosen. */
    var selectedOptionIndex: Int?
        get() = reaction
        set(value) {
            reaction = value
        }

    // Copies the story indexes as well, so the copy's set is independent of this one
    fun deepCopy(): ConditionalInteractive = ConditionalInteractive(
        type,
        reaction,
        affectedStories.map { StoryIndex(it.groupId, it.storyId) }.toMutableSet()
    )
}
