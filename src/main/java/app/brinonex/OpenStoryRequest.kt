/*
 * Immutable request holding a story group id, an optional story id, a play mode and an
 * internal-call flag.
 */
package app.brinonex

import com.fentavio.peltedor.verticalfeed.VFPlayMode

data class OpenStoryRequest(
    val storyGroupId: String,
    val storyId: String?,
    val play: VFPlayMode,
    val internalCall: Boolean
)
