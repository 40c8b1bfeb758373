/*
 * Renders view states into ExploreBustFragment's binding. create stores the emitted state in the
 * state field of a fresh instance, and invoke runs that instance once. invokeSuspend casts the
 * stored state by mode and writes text, images, visibility and field setup. Mode 1 also configures
 * the two measurement fields whose validators FindBodyClickAction checks on submit, and it wires
 * the clarification link.
 */
package app.bodysize;

import android.view.View;

import app.coroutines.internal.LambdaBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.locale.LocalizedStrings;
import app.text.spans.SpanUtils;

import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.uicomponent.extensions.SpannableTextUiModel;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import app.image6.ImageViewExtensionsKt;

/**
 * Two collectors share one class. Mode 0 renders ExploreBustSizeState, and any other mode renders
 * ExploreBustSizeViewState. Both write to the same fragment binding.
 */
public final class FindBodyStateCollector extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Null until create sets it, so calling invokeSuspend on an instance built directly by the
     * constructor throws NullPointerException.
     */
    public Object state;
    public final int mode;
    public final ExploreBustFragment viewModel;

    public FindBodyStateCollector(int i, ExploreBustFragment exploreBustFragment, Continuation continuation) {
        super(2, continuation);
        this.mode = i;
        this.viewModel = exploreBustFragment;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                FindBodyStateCollector findBodyStateCollector = new FindBodyStateCollector(0, this.viewModel, continuation);
                // The emission is kept on the new instance, not on this one, so each emission
                // renders through its own copy.
                findBodyStateCollector.state = obj;
                return findBodyStateCollector;
            default:
                FindBodyStateCollector findBodyStateCollector2 = new FindBodyStateCollector(1, this.viewModel, continuation);
                findBodyStateCollector2.state = obj;
                return findBodyStateCollector2;
        }
    }

    @Override // app.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.mode) {
            case 0:
                // A state of the wrong type fails here with ClassCastException before any view is
                // touched.
                FindBodyStateCollector findBodyStateCollector = (FindBodyStateCollector) create((ExploreBustSizeState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                findBodyStateCollector.invokeSuspend(unit);
                return unit;
            default:
                FindBodyStateCollector findBodyStateCollector2 = (FindBodyStateCollector) create((ExploreBustSizeViewState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                findBodyStateCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                ExploreBustSizeState exploreBustSizeState = (ExploreBustSizeState) this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // GONE also removes the view's layout space.
                this.viewModel.getBinding().getClarification().setVisibility(exploreBustSizeState.getClarificationVisibility() ? View.VISIBLE : View.GONE);
                // The image source comes from the state, and loadImage gets null for its two
                // remaining options.
                ImageViewExtensionsKt.loadImage(this.viewModel.getBinding().getProductImage(), exploreBustSizeState.getProductImage(), null, null);
                this.viewModel.getBinding().getBodySizeTitle().setText(exploreBustSizeState.getBodySizeTitle());
                this.viewModel.getBinding().getBodySizeContent().setText(exploreBustSizeState.getBodySizeContent());
                this.viewModel.getBinding().getTvBustTitle().setText(exploreBustSizeState.getTvBustTitle());
                this.viewModel.getBinding().getTvUnderBustTitle().setText(exploreBustSizeState.getTvUnderBustTitle());
                return Unit.INSTANCE;
            default:
                ExploreBustSizeViewState exploreBustSizeViewState = (ExploreBustSizeViewState) this.state;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Title, subtitle and button text are looked up through the state's string manager
                // on every emission, so each render uses the manager carried by that state.
                this.viewModel.getBinding().getTvTitle().setText(exploreBustSizeViewState.getStringResourceManager().getString(R.string.cm));
                this.viewModel.getBinding().getSubtitle().setText(exploreBustSizeViewState.getStringResourceManager().getString(R.string.cm));
                this.viewModel.getBinding().getButton().setText(exploreBustSizeViewState.getStringResourceManager().getString(R.string.findMyBody));
                // The edit text starts with the bust value from the state and validates with the
                // bust validator. The focus and validity callbacks do nothing, so validity is read
                // only later, through isValid, when FindBodyClickAction runs in mode 0.
                LcwValidateEditText.Companion.configure(this.viewModel.getBinding().getEtBust(), "", "", exploreBustSizeViewState.getEtBust(), "", 0, null, "", true, hasFocus -> Unit.INSTANCE, exploreBustSizeViewState.getBustValidator(), valid -> Unit.INSTANCE, null, null, null);
                // Same setup for the under-bust field, with its own text and validator; both
                // fields must be valid before FindBodyClickAction opens the result screen.
                LcwValidateEditText.Companion.configure(this.viewModel.getBinding().getEtUnderBust(), "", "", exploreBustSizeViewState.getEtUnderBust(), "", 0, null, "", true, hasFocus -> Unit.INSTANCE, exploreBustSizeViewState.getUnderBustValidator(), valid -> Unit.INSTANCE, null, null, null);
                // Each render reapplies the link span to the clarification view, with a new click
                // action every time.
                LcwTextView lcwTextView = this.viewModel.getBinding().getClarification();
                LocalizedStrings localizedStrings = exploreBustSizeViewState.getStringResourceManager();
                // The link in the clarification text fires FindBodyClickAction with type 2. That
                // falls to its default branch, so tapping the link sends ClarificationEvent (the clarification text in a web view).
                SpanUtils.applyLinkSpan(lcwTextView, new SpannableTextUiModel(localizedStrings.getString(R.string.letMeKnowPrivacyPolicy), localizedStrings.getString(R.string.customerPrivacyPolicy), R.color.lcwNewBlack), new FindBodyClickAction(this.viewModel, 2));
                return Unit.INSTANCE;
        }
    }
}
