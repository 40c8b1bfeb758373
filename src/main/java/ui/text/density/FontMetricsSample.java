/*
 * Sample strings: StringReplacer.repeat(10, "H"), and that same text twice on two lines.
 */
package ui.text.density;

import strings.StringReplacer;

public abstract class FontMetricsSample {
    public static final String heightSample = StringReplacer.repeat(10, "H");
    public static final String doubleHeightSample = heightSample + "\n" + heightSample;
}
