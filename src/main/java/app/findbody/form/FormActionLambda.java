/*
 * Click handler for the body-size form that turns a kind code into a view-model intent: 0 sends
 * BackClick, 1 sends ClarificationClick, and any other kind validates height and weight and
 * submits them as an ExploreGarmentResult. FormBindingCollector creates kind 1 for the
 * clarification link and kind 2 for the debounced continue button.
 */
package app.findbody.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Fragment action chosen by {@code kind}; any kind other than 0 and 1 validates and submits the form. */
public final class FormActionLambda implements Function0<Unit> {
    public final int kind;
    public final ExploreGarmentFragment fragment;

    public FormActionLambda(ExploreGarmentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ExploreGarmentFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    fragment.getViewModel().handleIntent(BackClick.INSTANCE);
                    return unit;
                }
            case 1:
                {
                    fragment.getViewModel().handleIntent(ClarificationClick.INSTANCE);
                    return unit;
                }
            default:
                {
                    // Calling validate on each field separately makes weight run its validation
                    // even when height fails, which the short-circuiting && below would not
                    // guarantee.
                    fragment.getBinding().etHeight.validate();
                    fragment.getBinding().etWeight.validate();
                    if (fragment.getBinding().etHeight.isValid() && fragment.getBinding().etWeight.isValid()) {
                        ProductBodySizeViewModel viewModel = fragment.getViewModel();
                        fragment.getViewModel().getSizeStateFlow().getValue().getClass();
                        String height = fragment.getBinding().etHeight.getText();
                        String weight = fragment.getBinding().etWeight.getText();
                        // Height and weight are read from the edit fields at click time, not from
                        // view state.
                        viewModel.handleIntent(new ExploreGarmentResult(height, weight));
                    }
                    return unit;
                }
        }
    }
}
