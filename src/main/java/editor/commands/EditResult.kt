package editor.commands

import text.StyledText
import text.TextSpan

/** The text after a batch of edits, its selection (packed) and the range being composed. */
class EditResult(@JvmField val text: StyledText, @JvmField val selection: Long, @JvmField val composition: TextSpan?)
