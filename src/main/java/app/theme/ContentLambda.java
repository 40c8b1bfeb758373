/*
 * Captures the arguments of one checkbox call so the call can be rerun later as a function of the
 * composer and a changed value.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import app.filter.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLambda implements functions.Function2 {
    public final EffectColors colors;
    public final int flags;
    public final boolean enabled;
    public final Function1 onClick;
    public final FilterState shape;
    public final boolean selected;

    public ContentLambda(boolean enabled, Function1 onClick, FilterState shape, boolean selected, EffectColors colors, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.selected = selected;
        this.colors = colors;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags come from construction time, with bit 0 forced on before b_2.x. The changed
        // argument is only cast, so a null or non-Integer value throws.
        int updatedFlags = androidx.compose.runtime.b_2.x(this.flags | 1);
        CheckoutArgs.checkbox(this.enabled, this.onClick, this.shape, this.selected, this.colors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
