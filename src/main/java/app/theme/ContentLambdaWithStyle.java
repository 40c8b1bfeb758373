/*
 * Captures the arguments of one tri-state checkbox call so the call can be rerun as a function of
 * the composer and a changed value. The toggle state, action, two stroke styles, border state,
 * enabled flag and colors are forwarded in that order.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import app.draw.StrokeStyle;
import app.filter.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import toggle.ToggleState;

public final class ContentLambdaWithStyle implements functions.Function2 {
    public final FilterState border;
    public final EffectColors colors;
    public final StrokeStyle endPainter;
    public final ToggleState style;
    public final boolean enabled;
    public final Function0 onAction;
    public final StrokeStyle startPainter;
    public final int flags;

    public ContentLambdaWithStyle(ToggleState style, Function0 onAction, StrokeStyle startPainter, StrokeStyle endPainter, FilterState border, boolean enabled, EffectColors colors, int flags) {
        this.style = style;
        this.onAction = onAction;
        this.startPainter = startPainter;
        this.endPainter = endPainter;
        this.border = border;
        this.enabled = enabled;
        this.colors = colors;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is forced on in the stored flags before b_2.x. The changed argument is ignored
        // apart from its cast, so a null or non-Integer value throws.
        int updatedFlags = androidx.compose.runtime.b_2.x(this.flags | 1);
        CheckoutArgs.triStateCheckbox(this.style, this.onAction, this.startPainter, this.endPainter, this.border, this.enabled, this.colors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
