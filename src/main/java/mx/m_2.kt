package mx

import androidx.compose.ui.geometry.Offset
import app.coroutines4.ZoomNode

/**
 * A shrunk merged lambda; its kind 5 is the zoom node's tap (app.coroutines4.ZoomInputHandler),
 * handed to the node's view model. No file builds its other kinds.
 */
class m_2(private val node: ZoomNode, @Suppress("UNUSED_PARAMETER") kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        node.viewModel?.onTap(position)
    }
}
