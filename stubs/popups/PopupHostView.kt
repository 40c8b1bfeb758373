// Stand-ins for Compose UI's popup window layout (PopupLayout, internal to the library) and the empty
// disposal its position effect returns, as compose.graphics.CallbackDispatcher (kind 7) uses them: the
// popup takes its position provider and is moved to where the provider puts it.
package popups

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/** Places a popup relative to its anchor (Compose's PopupPositionProvider). */
typealias PopupPlacementProvider = PopupPositionProvider

/** The view that holds a popup's content in its own window. */
class PopupHostView(context: Context) : FrameLayout(context) {
    private var positionProvider: PopupPlacementProvider? = null

    /** The anchor's bounds in the window; the popup is not placed before they are known. */
    var anchorBounds: IntRect? = null

    fun setPositionProvider(provider: PopupPlacementProvider) {
        positionProvider = provider
    }

    /** Moves the popup to where its provider puts it for the anchor, the window and its own size. */
    fun updatePosition() {
        val provider = positionProvider ?: return
        val anchor = anchorBounds ?: return
        val window = rootView
        val direction = if (layoutDirection == LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        val offset: IntOffset = provider.calculatePosition(
            anchor,
            IntSize(window.width, window.height),
            direction,
            IntSize(width, height),
        )
        x = offset.x.toFloat()
        y = offset.y.toFloat()
    }
}

/** The popup's position effect undoes nothing when it leaves the composition. */
class PopupDisposeHandle : DisposableEffectResult {
    override fun dispose() = Unit
}
