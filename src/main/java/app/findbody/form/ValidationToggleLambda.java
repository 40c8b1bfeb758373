/*
 * Callback given to each validating edit field; it forwards the field's validity to the view model
 * as HeightValid for kind 0 or WeightValid for any other kind.
 */
package app.findbody.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reports a validation result: kind 0 for height, any other kind for weight. */
public final class ValidationToggleLambda implements Function1<Boolean, Unit> {
    public final int kind;
    public final ExploreGarmentFragment fragment;

    public ValidationToggleLambda(ExploreGarmentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Boolean value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ExploreGarmentFragment fragment = this.fragment;
        // Unboxing a null Boolean here throws NullPointerException, so the validation result must
        // be non-null.
        boolean isValid = value;
        switch (kind) {
            case 0:
                {
                    fragment.getViewModel().handleIntent(new HeightValid(isValid));
                    return unit;
                }
            default:
                {
                    fragment.getViewModel().handleIntent(new WeightValid(isValid));
                    return unit;
                }
        }
    }
}
