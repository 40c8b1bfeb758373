// Stand-in for Compose foundation's mouse selection observer of a text field (internal in the
// library), with what app.util9.updateSelection calls: the field's selection state (target), the
// selection it applies for a click, the drag and its end, and the multi-click state.
package listener

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.address.SessionContinuation

interface ListenerHolder {
    val target: Target
    var isMultiClick: Boolean
    var selectionRange: TextRange?

    /** Selects around [position] in [value] by [adjustment]; answers the new selection. */
    fun applySelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: SessionContinuation): TextRange

    /** Extends the selection to [position]; true when the selection changed. */
    fun onDrag(position: Offset, adjustment: SessionContinuation): Boolean

    fun onDragDone()

    /** The text field's selection state. */
    interface Target {
        val layoutState: LayoutState?
        val focusRequester: FocusRequester?
        var dragStartPosition: Offset
        var dragStartOffset: Int

        fun isEnabled(): Boolean

        fun currentValue(): TextFieldValue

        fun setSelecting(selecting: Boolean)
    }

    /** The field's laid-out text. */
    interface LayoutState {
        fun layoutResult(): TextLayoutResult?
    }
}
