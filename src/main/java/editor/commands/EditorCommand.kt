package editor.commands

/** One change that an input method asks of the edited text. */
fun interface EditorCommand {
    fun applyTo(state: EditorState)
}
