// Stand-ins for Compose text input's edit commands that the app's copy of that family
// (editor.commands) lacks, as app.callbacks.DispatchLambda kind 5 describes a batch of them: commit
// or compose a text, delete around the cursor (by chars or code points), finish composing, delete all.
package editcommands

import editor.commands.EditorCommand
import editor.commands.EditorState
import text.StyledText

/** Replaces the composition (or else the selection) with [text]; the cursor goes [newCursorPosition] from it. */
private fun replaceAndPlaceCursor(state: EditorState, text: String, newCursorPosition: Int, compose: Boolean) {
    val hasComposition = state.compositionStart >= 0
    val start = if (hasComposition) state.compositionStart else minOf(state.selectionStart, state.selectionEnd)
    val end = if (hasComposition) state.compositionEnd else maxOf(state.selectionStart, state.selectionEnd)
    state.buffer.replace(start, end, text)
    if (compose && text.isNotEmpty()) {
        state.compositionStart = start
        state.compositionEnd = start + text.length
    } else {
        state.compositionStart = -1
        state.compositionEnd = -1
    }
    val cursor = if (newCursorPosition > 0) start + text.length + newCursorPosition - 1 else start + newCursorPosition
    val clamped = cursor.coerceIn(0, state.buffer.length())
    state.selectionStart = clamped
    state.selectionEnd = clamped
}

class CommitTextCommand(val text: StyledText, val newCursorPosition: Int) : EditorCommand {
    override fun applyTo(state: EditorState) = replaceAndPlaceCursor(state, text.text, newCursorPosition, compose = false)
}

class SetComposingTextCommand(val text: StyledText, val newCursorPosition: Int) : EditorCommand {
    override fun applyTo(state: EditorState) = replaceAndPlaceCursor(state, text.text, newCursorPosition, compose = true)
}

/** Deletes [lengthBeforeCursor] chars before the selection and [lengthAfterCursor] after it. */
data class DeleteSurroundingCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditorCommand {
    override fun applyTo(state: EditorState) {
        val end = state.selectionEnd
        val afterEnd = minOf(end + lengthAfterCursor, state.buffer.length())
        state.buffer.replace(end, afterEnd, "")
        val start = state.selectionStart
        val beforeStart = maxOf(0, start - lengthBeforeCursor)
        state.buffer.replace(beforeStart, start, "")
        state.selectionStart = beforeStart
        state.selectionEnd = beforeStart + (end - start)
    }
}

/** As [DeleteSurroundingCommand], counting code points. */
data class DeleteSurroundingCodePointsCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditorCommand {
    override fun applyTo(state: EditorState) {
        val text = state.buffer.toString()
        val start = state.selectionStart
        val end = state.selectionEnd
        val afterEnd = runCatching { text.offsetByCodePoints(end, lengthAfterCursor) }.getOrDefault(text.length)
        val beforeStart = runCatching { text.offsetByCodePoints(start, -lengthBeforeCursor) }.getOrDefault(0)
        DeleteSurroundingCommand(start - beforeStart, afterEnd - end).applyTo(state)
    }
}

class FinishComposingTextCommand : EditorCommand {
    override fun applyTo(state: EditorState) {
        state.compositionStart = -1
        state.compositionEnd = -1
    }
}

class DeleteAllCommand : EditorCommand {
    override fun applyTo(state: EditorState) {
        state.buffer.replace(0, state.buffer.length(), "")
        state.selectionStart = 0
        state.selectionEnd = 0
        state.compositionStart = -1
        state.compositionEnd = -1
    }
}
