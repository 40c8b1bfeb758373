package app.bodysize;

import app.coroutines.internal.LambdaBase;
import kotlin.Unit;
import app.continuation.Continuation;
import app.coroutine.start.CoroutineSingletons;
import app.flows.ResultKt;
import kotlin.jvm.functions.Function2;
import app.locale.LocalizedStrings;
import app.text.spans.SpanUtils;

import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.uicomponent.extensions.SpannableTextUiModel;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import app.image6.ImageViewExtensionsKt;

/**
 * Two collectors share one class. Mode 0 renders ExploreBustState, and any other mode renders
 * ExploreBustViewState. Both write to the same fragment binding.
 */
public final class FindBodyStateCollector extends LambdaBase implements Function2 {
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
        // Each call builds a fresh instance that holds the emitted value in state, so concurrent
        // emissions never share one state field.
        switch (this.mode) {
            case 0:
                FindBodyStateCollector findBodyStateCollector = new FindBodyStateCollector(0, this.viewModel, continuation);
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
                // The result of invokeSuspend is discarded, and Unit is always returned. Neither
                // branch suspends.
                FindBodyStateCollector findBodyStateCollector = (FindBodyStateCollector) create((ExploreBustState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                findBodyStateCollector.invokeSuspend(unit);
                return unit;
            default:
                FindBodyStateCollector findBodyStateCollector2 = (FindBodyStateCollector) create((ExploreBustViewState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                findBodyStateCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                ExploreBustState exploreBustState = (ExploreBustState) this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before any view is touched.
                ResultKt.throwOnFailure(obj);
                // 0 and 8 are View.VISIBLE and View.GONE. GONE also removes the view's layout
                // space.
                this.viewModel.getBinding().clarification.setVisibility(exploreBustState.clarificationVisibility ? 0 : 8);
                ImageViewExtensionsKt.loadImage(this.viewModel.getBinding().productImage, exploreBustState.productImage, null, null, 6);
                this.viewModel.getBinding().bodySizeTitle.setText(exploreBustState.bodySizeTitle);
                this.viewModel.getBinding().bodySizeContent.setText(exploreBustState.bodySizeContent);
                this.viewModel.getBinding().tvBustTitle.setText(exploreBustState.tvBustTitle);
                this.viewModel.getBinding().tvUnderBustTitle.setText(exploreBustState.tvUnderBustTitle);
                return Unit.INSTANCE;
            default:
                ExploreBustViewState exploreBustViewState = (ExploreBustViewState) this.state;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.getBinding().tvTitle.setText(exploreBustViewState.stringResourceManager.getString(R.string.cm));
                this.viewModel.getBinding().subtitle.setText(exploreBustViewState.stringResourceManager.getString(R.string.cm));
                this.viewModel.getBinding().button.setText(exploreBustViewState.stringResourceManager.getString(R.string.findMyBody));
                // Each field gets its own validator from the view state. This runs again on every
                // view-state emission.
                LcwValidateEditText.configure$default(this.viewModel.getBinding().etBust, null, null, exploreBustViewState.etBust, null, 0, null, null, null, exploreBustViewState.bustValidator, null, 63479);
                LcwValidateEditText.configure$default(this.viewModel.getBinding().etUnderBust, null, null, exploreBustViewState.etUnderBust, null, 0, null, null, null, exploreBustViewState.underBustValidator, null, 63479);
                LcwTextView lcwTextView = this.viewModel.getBinding().clarification;
                LocalizedStrings localizedStrings = exploreBustViewState.stringResourceManager;
                // The link in the clarification text fires FindBodyClickAction with type 2. That
                // falls to its default branch, so tapping the link sends FindBodyCloseEvent.
                SpanUtils.applyLinkSpan(lcwTextView, new SpannableTextUiModel(localizedStrings.getString(R.string.letMeKnowPrivacyPolicy), localizedStrings.getString(R.string.customerPrivacyPolicy), R.color.lcwNewBlack, 48), new FindBodyClickAction(this.viewModel, 2));
                return Unit.INSTANCE;
        }
    }
}
