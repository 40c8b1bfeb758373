/*
 * Coroutine body that pushes view-model state into the body-size fragment's views. Kind 0 receives
 * an ExploreGarmentViewState and binds the continue label, both validating edit fields with their
 * validators and callbacks, and the clarification link. Any other kind receives an
 * ExploreGarmentState and sets visibility, labels and the continue click handler. create copies
 * the kind and fragment into a fresh instance that holds the value in L$0, invoke runs it once,
 * and invokeSuspend does the work without suspending.
 */
package app.findbody.form;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.dispatch5.FeatureFactory;
import app.locale.LocalizedStrings;
import app.text.spans.SpanUtils;
import async.Continuation;
import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.uicomponent.extensions.SpannableTextUiModel;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import ui.util.ViewUtilsKt;
import validation.InputValidator;

/** Applies collected state to the fragment: kind 0 binds the form inputs, any other kind the texts and flags. */
public final class FormBindingCollector extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Holds the state value handed to create; invokeSuspend casts it to the type its kind expects.
     */
    public Object L$0;
    public final int kind;
    public final ExploreGarmentFragment this$0;

    public FormBindingCollector(int kind, ExploreGarmentFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Every kind other than 0 becomes 1, which takes the same default branches everywhere.
        switch (kind) {
            case 0:
                {
                    FormBindingCollector collector = new FormBindingCollector(0, this$0, $completion);
                    collector.L$0 = value;
                    return collector;
                }
            default:
                {
                    FormBindingCollector collector = new FormBindingCollector(1, this$0, $completion);
                    collector.L$0 = value;
                    return collector;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast depends on kind, so a value of the other state type fails with
        // ClassCastException; the fresh collector runs synchronously, and Unit is returned
        // whatever it produced.
        switch (kind) {
            case 0:
                {
                    FormBindingCollector collector = (FormBindingCollector) create((ExploreGarmentViewState) value, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    FormBindingCollector collector = (FormBindingCollector) create((ExploreGarmentState) value, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ExploreGarmentFragment fragment = this.this$0;
        switch (kind) {
            case 0:
                {
                    ExploreGarmentViewState state = (ExploreGarmentViewState) L$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // throwOnFailure rethrows when $result holds a failure; invoke passes Unit
                    // here.
                    ResultKt.throwOnFailure($result);
                    FeatureFactory companion = ExploreGarmentFragment.defaultConfig;
                    fragment.getBinding().btnContinue.setText(state.stringResourceManager.getString(R.string.findMyBody));
                    LcwValidateEditText etHeight = fragment.getBinding().etHeight;
                    InputValidator heightValidator = state.heightValidator;
                    // The kind 0 callback reports each height validation result to the view model
                    // as HeightValid, and the kind 1 callback for weight below reports
                    // WeightValid.
                    LcwValidateEditText.configure$default(etHeight, null, null, state.etHeight, null, 0, null, null, null, heightValidator, new ValidationToggleLambda(fragment, 0), 2039);
                    LcwValidateEditText etWeight = fragment.getBinding().etWeight;
                    InputValidator weightValidator = state.weightValidator;
                    LcwValidateEditText.configure$default(etWeight, null, null, state.etWeight, null, 0, null, null, null, weightValidator, new ValidationToggleLambda(fragment, 1), 2039);
                    LcwTextView clarificationText = fragment.getBinding().tvLightningInfoText;
                    LocalizedStrings strings = state.stringResourceManager;
                    String text = strings.getString(R.string.letMeKnowPrivacyPolicy);
                    String linkText = strings.getString(R.string.customerPrivacyPolicy);
                    // Clicking the link part runs FormActionLambda kind 1, which sends
                    // ClarificationClick.
                    SpanUtils.applyLinkSpan(clarificationText, new SpannableTextUiModel(text, linkText, R.color.lcwNewBlack, 48), new FormActionLambda(fragment, 1));
                    return unit;
                }
            default:
                {
                    ExploreGarmentState state = (ExploreGarmentState) L$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    // 8 hides the view, 0 shows it
                    fragment.getBinding().tvLightningInfoText.setVisibility(!state.getClarificationVisibility() ? 8 : 0);
                    // All labels are copied straight from the state on every emission.
                    fragment.getBinding().tvTitle.setText(state.getBodySizeTitle());
                    fragment.getBinding().tvDescription.setText(state.getBodySizeContent());
                    fragment.getBinding().tvHeight.setText(state.getTvHeight());
                    fragment.getBinding().tvWeight.setText(state.getTvWeight());
                    fragment.getBinding().tvCm.setText(state.getTvCm());
                    fragment.getBinding().tvKg.setText(state.getTvKg());
                    // Only a true flag installs the listener, and this branch never removes one;
                    // taps within 600 ms are debounced, and a tap runs FormActionLambda kind 2,
                    // which validates and submits.
                    if (state.getBtnClickable()) {
                        ViewUtilsKt.setDebouncedClickListener(fragment.getBinding().btnContinue, 600L, new FormActionLambda(fragment, 2));
                    }
                    return unit;
                }
        }
    }
}
