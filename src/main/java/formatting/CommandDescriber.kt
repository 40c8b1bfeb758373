package formatting

import editor.commands.EditorCommand

/**
 * Describes a command of a failed batch on one line; the failed command is marked " > ". The
 * kind tells its owners apart.
 */
class CommandDescriber(
    @JvmField val kind: Int,
    @JvmField val failedCommand: EditorCommand?,
    @JvmField val owner: Any?
) : (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence =
        (if (command === failedCommand) " > " else "   ") + command.toString()
}
