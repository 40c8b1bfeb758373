/*
 * Exposes fixed theme token values under color names, with each field pointing at the matching
 * ThemeTokenValues entry.
 */
package app.theme;

import checks.Errors;
import style.TokenValue;
import tokens.ThemeTokenValues;

public abstract class ColorTokens {
    public static final TokenValue colorSurface = ThemeTokenValues.surface;
    public static final TokenValue colorOnSurface = ThemeTokenValues.onSurface;
    public static final TokenValue colorPrimary = ThemeTokenValues.primary;
    public static final TokenValue colorSecondary = ThemeTokenValues.secondary;
    public static final TokenValue colorTertiary = ThemeTokenValues.tertiary;
    public static final TokenValue colorError = ThemeTokenValues.error;
    public static final TokenValue colorBackground = ThemeTokenValues.background;
    public static final TokenValue colorOutline = ThemeTokenValues.outline;

    static {
        // Range check of the fixed percent value
        float f1 = 100;
        // The percent is fixed at 100, which lies inside [0, 100], so the check passes and class
        // initialization goes on. A value outside that range would throw while the class loads.
        if (f1 < 0.0F || f1 > 100.0F) {
            Errors.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }
}
