/*
 * Handles text field semantics actions that take one argument, with kind choosing the action.
 * Kinds 0 and 2 hand the new text to TextFieldSemanticsNode.applyText together with the node's
 * readOnly and enabled flags, and kind 0 first raises the autofill flags. Kind 1 appends the
 * current layout result to the caller's list. Any other kind inserts text, through the active
 * input session when there is one and by editing the value directly otherwise.
 */
package app.editor

import input.CommitTextOperation
import input.DeleteAllOperation
import input.EditOperation
import input.FieldValue
import semantics.ActionScope
import text.StyledText
import text.TextSpans

class TextFieldActionHandler(@JvmField val state: TextFieldSemanticsNode, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Always builds kind 3, the insert action. The scope is not stored.
     */
    constructor(state: TextFieldSemanticsNode, scope: ActionScope) : this(state, 3)

    override fun invoke(p1: Any?): Any? {
        // Kind 0 fills the field from autofill, 1 collects the layout result, 2 sets the text, 3 inserts text.
        when (kind) {
            0 -> {
                val focusState: StyledText = p1 as StyledText
                // Both autofill flags are set before the text is applied, so they are already on
                // when the new value arrives.
                state.fieldState.showAutofillHighlight.value = true
                state.fieldState.justAutofilled.value = true
                TextFieldSemanticsNode.applyText(state.fieldState, focusState.text, state.readOnly, state.enabled)
                return true
            }
            1 -> {
                val tokens: MutableList<Any?> = p1 as MutableList<Any?>
                // Without a layout result, nothing is added to the list and the action reports
                // false.
                if (state.fieldState.layoutResult() != null) {
                    tokens.add((state.fieldState.layoutResult())!!.value)
                    return true
                }
                return false
            }
            2 -> {
                val focusState: StyledText = p1 as StyledText
                TextFieldSemanticsNode.applyText(state.fieldState, focusState.text, state.readOnly, state.enabled)
                return true
            }
            else -> {
                val action: StyledText = p1 as StyledText
                // Read-only or disabled fields refuse the insert and return false.
                if (!state.readOnly && state.enabled) {
                    val session = state.fieldState.inputSession
                    if (session != null) {
                        // With a session, all existing text is deleted and the action text is
                        // committed with cursor argument 1. The result replaces the whole content
                        // rather than the selection.
                        val operations = listOf<EditOperation>(DeleteAllOperation(), CommitTextOperation(action, 1))
                        val fieldState = state.fieldState
                        val editApplier = fieldState.editApplier
                        val onValueChange = fieldState.onValueChange
                        val newValue = editApplier.applyOperations(operations)
                        // The session is updated with the new value before onValueChange, so the
                        // input method and the field see the same value.
                        session.updateState(null, newValue)
                        onValueChange.invoke(newValue)
                    } else {
                        val current = state.value
                        val currentText: String = current.annotatedText.text
                        val selection: Long = current.selection
                        // Without a session, only the selected range is replaced. For "abcd" with
                        // selection 1..3, inserting "XY" gives "aXYd".
                        val str: String = currentText.replaceRange(
                            (selection shr 32).toInt(),
                            (selection and 0xFFFFFFFFL).toInt(),
                            action
                        ).toString()
                        val start: Int = (state.value.selection shr 32).toInt()
                        // The cursor collapses right after the inserted text. In the "abcd"
                        // example, that is 1 + 2 = 3.
                        val cursor: Int = action.text.length + start
                        val newSelection: Long = TextSpans.pack(cursor, cursor)
                        state.fieldState.onValueChange.invoke(FieldValue(str, newSelection, 4))
                    }
                    return true
                }
                return false
            }
        }
    }
}
