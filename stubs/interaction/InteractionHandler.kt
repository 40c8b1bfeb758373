package interaction

import androidx.compose.foundation.interaction.InteractionSource

/**
 * Stand-in for a Compose node that reacts to an interaction source under the shrinker's name: the
 * source it watches and the interactions that have started on it and not yet ended, oldest first.
 */
class InteractionHandler(val interactionSource: InteractionSource) {
    val active = ArrayList<Any?>()
}
