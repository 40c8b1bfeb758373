// Stand-in for Compose foundation's text field semantics node as the merged handler
// app.editor.MultiActionHandler (kind 0, the semantics' set-selection action) reads it: the offset
// mapping of its visual transformation, whether it is enabled, its value, its selection manager and
// the field state whose callback takes a new value.
package app.editor

import androidx.compose.ui.text.input.OffsetMapping
import input.FieldValue
import textfield.HandleState

class TextFieldSemanticsNode(
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val enabled: Boolean,
    @JvmField val value: FieldValue,
    @JvmField val selectionManager: SelectionManager,
    @JvmField val fieldState: FieldState,
) {
    /** The floating toolbar's and the handles' state of the field's selection. */
    class SelectionManager {
        private var toolbarShown = false
        private var handles = HandleState.None

        fun isToolbarShown(): Boolean = toolbarShown

        fun getHandleState(): HandleState = handles

        fun setShowFloatingToolbar(show: Boolean) {
            toolbarShown = show
        }

        fun setHandleState(state: HandleState) {
            handles = state
        }

        /** Selection mode shows the selection handles, and the toolbar when [showFloatingToolbar] is asked for. */
        fun enterSelectionMode(showFloatingToolbar: Boolean) {
            handles = HandleState.Selection
            toolbarShown = showFloatingToolbar
        }
    }

    /** The field's state: the callback that takes its new value. */
    class FieldState(@JvmField val onValueChange: (FieldValue) -> Unit)
}
