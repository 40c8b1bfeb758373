package app.findbody.form;

import app.dispatch5.FeatureFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Fragment action chosen by {@code kind}; any kind other than 0 and 1 validates and submits the form. */
public final class FormActionLambda implements Function0 {
    public final int kind;
    public final ExploreGarmentFragment fragment;

    public FormActionLambda(ExploreGarmentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ExploreGarmentFragment fragment = this.fragment;
        // Kinds 0 and 1 send fixed intents; kind 2 is the submit button's action.
        switch (kind) {
            case 0:
                {
                    FeatureFactory companion = ExploreGarmentFragment.defaultConfig;
                    fragment.getViewModel().handleIntent(CardPointInfoSerializer.INSTANCE);
                    return unit;
                }
            case 1:
                {
                    FeatureFactory companion = ExploreGarmentFragment.defaultConfig;
                    fragment.getViewModel().handleIntent(AmountInfoDto.INSTANCE);
                    return unit;
                }
            default:
                {
                    FeatureFactory companion = ExploreGarmentFragment.defaultConfig;
                    // Both fields are validated before either is checked, so each shows its own
                    // error even when the other is invalid.
                    fragment.getBinding().etHeight.validate();
                    fragment.getBinding().etWeight.validate();
                    // Submits only when both fields pass; otherwise no intent is sent.
                    if (fragment.getBinding().etHeight.isValid() && fragment.getBinding().etWeight.isValid()) {
                        ProductBodySizeViewModel viewModel = fragment.getViewModel();
                        ((ExploreGarmentState) fragment.getViewModel().sizeStateFlow.modelId.getValue()).getClass();
                        String height = fragment.getBinding().etHeight.getText();
                        String weight = fragment.getBinding().etWeight.getText();
                        viewModel.handleIntent(new ExploreGarmentResult(height, weight));
                    }
                    return unit;
                }
        }
    }
}
