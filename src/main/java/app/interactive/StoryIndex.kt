/*
 * Locates one story by group id and story id; equal pairs deduplicate in sets.
 */
package app.interactive

internal data class StoryIndex(
    val groupId: String,
    val storyId: String
)
