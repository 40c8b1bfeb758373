package gesture

import androidx.compose.foundation.gestures.Orientation

/** The axis a drag moves along ([orientation]; null lets it move both ways), as product.RepositoryBlock kind 2 reads it. */
class DragConfig(val orientation: Orientation? = null)
