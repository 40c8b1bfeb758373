/*
 * Sets the editor's composition span, clamped to the buffer, after clearing any existing span.
 * Equality and hashing use start and end.
 */
package editor.commands;

import kotlin.ranges.RangesKt;
import textbuffer.TextBuffer;

public final class SetComposingRegionCommand implements EditorCommand {

    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(EditorState state) {
        boolean hasComposing = state.compositionStart != -1;

        TextBuffer text = state.buffer;

        // The old span is dropped before the new one is checked, so a range that collapses to one
        // point after clamping leaves no composition.
        if (hasComposing) {
            state.compositionStart = -1;
            state.compositionEnd = -1;
        }

        // Clamp both ends to the current text bounds
        int s = RangesKt.coerceIn(start, 0, text.length());
        int e = RangesKt.coerceIn(end, 0, text.length());

        // Reversed ends are swapped. Example: start 8 and end 3 on a 5-character buffer clamp to 5
        // and 3, giving setComposition(3, 5).
        if (s == e) {
            return;
        } else if (s < e) {
            state.setComposition(s, e);
        } else {
            state.setComposition(e, s);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SetComposingRegionCommand)) {
            return false;
        }

        SetComposingRegionCommand o = (SetComposingRegionCommand) other;

        if (this.start != o.start) {
            return false;
        }
        if (end != o.end) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
