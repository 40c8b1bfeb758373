/*
 * Sets the editor selection, clamping both ends to the buffer length and passing the smaller one
 * first. Equality and hashing use start and end.
 */
package editor.commands;

import kotlin.ranges.RangesKt;

public final class SetSelectionCommand implements EditorCommand {

    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(EditorState state) {
        int s = RangesKt.coerceIn(start, 0,
                state.buffer.length());

        int e = RangesKt.coerceIn(end, 0,
                state.buffer.length());

        // Unlike the composing command, equal ends are not skipped and give a collapsed selection.
        // Example: start -2 and end 4 on a 10-character buffer give setSelection(0, 4).
        if (s < e) {
            state.setSelection(s, e);
        } else {
            state.setSelection(e, s);
        }
    }

    @Override
    public boolean equals(Object other) {
        {
            if (this == other) {
                return true;
            }

            if (!(other instanceof SetSelectionCommand)) {
                return false;
            }

            SetSelectionCommand o = (SetSelectionCommand) other;

            if (this.start != o.start) {
                return false;
            }
            if (end != o.end) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ')';
    }
}
