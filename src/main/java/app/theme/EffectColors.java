/*
 * Holds twelve packed colors for a control's states and compares them by value, color by color,
 * through ColorUtils.equalsColor, with a hash over the same twelve. A static helper picks the
 * motion effects for a toggle state. Instances are built by position, so callers such as the
 * button defaults builder must pass the colors in the constructor's order.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.animation.AnimationSpec;
import app.dispatch4.HashHelper;
import compose.graphics.ColorUtils;
import toggle.ToggleState;
import tokens.MotionSchemeKeys;

public final class EffectColors {
    public final long borderColor;
    public final long containerColor;
    public final long contentColor;
    public final long disabledColor;
    public final long dividerColor;
    public final long focusColor;
    public final long hoverColor;
    public final long iconColor;
    public final long labelColor;
    public final long overlayColor;
    public final long pressedColor;
    public final long shadowColor;

    /**
     * Every caller passes all twelve longs positionally, so swapping two arguments swaps their
     * colors without any error.
     */
    public EffectColors(long contentColor, long containerColor, long labelColor, long iconColor, long disabledColor, long pressedColor, long focusColor, long hoverColor, long borderColor, long shadowColor, long overlayColor, long dividerColor) {
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.labelColor = labelColor;
        this.iconColor = iconColor;
        this.disabledColor = disabledColor;
        this.pressedColor = pressedColor;
        this.focusColor = focusColor;
        this.hoverColor = hoverColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.overlayColor = overlayColor;
        this.dividerColor = dividerColor;
    }

    /**
     * Returns the fast effects spec only for ToggleState.Off; any other state, null included, gets
     * the default effects spec. Each branch calls V with its own key before the lookup and
     * p(false) after it.
     */
    public static AnimationSpec resolveEffects(ToggleState style, Composer composer) {
        AnimationSpec animationSpec;
        if (style == ToggleState.Off) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V(1539262271);
            animationSpec = MotionValues.resolve(MotionSchemeKeys.FastEffects, composerImpl);
            composerImpl.p(false);
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.V(1539355581);
            animationSpec = MotionValues.resolve(MotionSchemeKeys.DefaultEffects, composerImpl2);
            composerImpl2.p(false);
        }
        return animationSpec;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof EffectColors)) {
            return false;
        }
        EffectColors effectColors = (EffectColors) other;
        // Checking stops at the first differing color. Each color is compared with equalsColor
        // rather than as a raw long.
        if (!ColorUtils.equalsColor(this.contentColor, effectColors.contentColor) || !ColorUtils.equalsColor(this.containerColor, effectColors.containerColor) || !ColorUtils.equalsColor(this.labelColor, effectColors.labelColor) || !ColorUtils.equalsColor(this.iconColor, effectColors.iconColor) || !ColorUtils.equalsColor(this.disabledColor, effectColors.disabledColor) || !ColorUtils.equalsColor(this.pressedColor, effectColors.pressedColor) || !ColorUtils.equalsColor(this.focusColor, effectColors.focusColor) || !ColorUtils.equalsColor(this.hoverColor, effectColors.hoverColor) || !ColorUtils.equalsColor(this.borderColor, effectColors.borderColor) || !ColorUtils.equalsColor(this.shadowColor, effectColors.shadowColor) || !ColorUtils.equalsColor(this.overlayColor, effectColors.overlayColor) || !ColorUtils.equalsColor(this.dividerColor, effectColors.dividerColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = ColorUtils.hashSeed;
        // Starts from contentColor's hash times 31. It then folds in containerColor through
        // overlayColor in declaration order, using mixLong with multiplier 31, and finally adds
        // dividerColor's hash. Int overflow wraps.
        return Long.hashCode(this.dividerColor) + HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(Long.hashCode(this.contentColor) * 31, 31, this.containerColor), 31, this.labelColor), 31, this.iconColor), 31, this.disabledColor), 31, this.pressedColor), 31, this.focusColor), 31, this.hoverColor), 31, this.borderColor), 31, this.shadowColor), 31, this.overlayColor);
    }
}
