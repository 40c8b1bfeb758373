// Stand-in for the interaction source a Compose scrollable node reports its drags to.
package app.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

class LayoutProvider(val interactionSource: MutableInteractionSource?)
