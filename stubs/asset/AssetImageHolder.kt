package asset

import androidx.compose.ui.graphics.painter.Painter

/**
 * Stand-in for Coil compose's async image painter as its image target updates it (under the name
 * stream.section.SectionHandler reads it by): the filter quality it draws with and its state, which
 * the target replaces once an image is loaded.
 */
class AssetImageHolder(val sectionName: Int) {
    var state: AssetImageState = AssetImageState(null)
        private set

    fun updateAssetImageRequest(state: AssetImageState) {
        this.state = state
    }
}

/** The painter's state: the painter of the loaded image, none before one is loaded. */
class AssetImageState(val imageRequest: Painter?)
