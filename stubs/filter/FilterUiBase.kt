// Stand-in for Compose foundation's TextDragObserver (internal in the library): hears a drag on a
// text field, as app.util9.collectAndStop drives it after a long press.
package filter

import androidx.compose.ui.geometry.Offset

interface FilterUiBase {
    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}
