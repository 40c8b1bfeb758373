/*
 * Builds the default effect color set from the current theme tokens and caches it on the tokens
 * object. Once the cache is set, it is returned without resolving any token again, so the colors
 * reflect the tokens as they were at the first call.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.w2_2;

import compose.graphics.ColorUtils;
import tokens.ColorKeys;

public abstract class ButtonDefaults {
    public static final float ButtonSpacing = 2;

    public static EffectColors resolveColors(Composer composer) {
        w2_2 localThemeTokens = ThemeTokenAccess.LocalThemeTokens;
        ThemeTokens themeTokens = (ThemeTokens) ((ComposerImpl) composer).j(localThemeTokens);
        EffectColors effectColors = themeTokens.cachedColors;
        if (effectColors != null) {
            return effectColors;
        }
        // Arguments are positional in the EffectColors constructor order. Content comes from the
        // content token. Container, icon and pressed use the default color. Label and hover use
        // the label token, and border uses the border token. Disabled, focus, shadow and divider
        // use the disabled token at 0.38 alpha, and overlay uses the overlay token at 0.38 alpha.
        EffectColors effectColors2 = new EffectColors(ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.content), ColorUtils.defaultColor, ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.label), ColorUtils.defaultColor, ColorUtils.withAlpha(ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.disabled), 0.38f), ColorUtils.defaultColor, ColorUtils.withAlpha(ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.disabled), 0.38f), ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.label), ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.border), ColorUtils.withAlpha(ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.disabled), 0.38f), ColorUtils.withAlpha(ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.overlay), 0.38f), ColorUtils.withAlpha(ThemeTokenAccess.resolveToken(themeTokens, ColorKeys.disabled), 0.38f));
        themeTokens.cachedColors = effectColors2;
        return effectColors2;
    }
}
