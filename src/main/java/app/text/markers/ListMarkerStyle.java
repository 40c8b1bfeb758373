/*
 * Holds a list marker's indent, level and start offset, plus shared constant keyword sets and a
 * whitespace pattern that every instance can read.
 */
package app.text.markers;

import java.util.regex.Pattern;

import pk.m0;

public final class ListMarkerStyle {
    /**
     * Matches any run of one or more whitespace characters.
     */
    public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
    public static final m0 orderedMarkers = m0.j(2, "auto", "none");
    public static final m0 bulletMarkers = m0.j(3, "dot", "sesame", "circle");
    public static final m0 lineStyles = m0.j(2, "filled", "open");
    public static final m0 positionStyles = m0.j(3, "after", "before", "outside");
    public final int indent;
    public final int level;
    public final int startOffset;

    /**
     * All three values are stored as given, with no range checks.
     */
    public ListMarkerStyle(int indent, int level, int startOffset) {
        this.indent = indent;
        this.level = level;
        this.startOffset = startOffset;
    }
}
