package gesture

import androidx.compose.ui.geometry.Offset

/**
 * A drag in a pointer input scope as product.RepositoryBlock kind 2 tracks it (app.checkout.remote.
 * CheckoutCoroutine kind 9): whether a pointer is dragging, and how far the drag has moved.
 */
class DragState {
    var isDragging: Boolean = false
    var offset: Offset = Offset.Zero
}
