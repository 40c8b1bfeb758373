package interactionsource

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Stand-in for Compose foundation's interaction source implementation under the shrinker's name:
 * its stream of interactions, handed on to a served MutableInteractionSource.
 */
class InteractionSourceImpl(private val source: MutableInteractionSource = MutableInteractionSource()) {
    val interactions get() = source.interactions

    suspend fun emit(interaction: Interaction) = source.emit(interaction)
}
