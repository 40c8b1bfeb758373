/*
 * Click handler for ExploreBustFragment whose actionType picks the action: 0 submits the bust
 * form, 1 sends FindBodyRetryEvent, and any other value sends ClarificationEvent to the fragment's
 * view model. Every branch returns Unit.
 */
package app.bodysize;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.CoroutineRunner;
import app.coroutine.tasks.MultiTypeSuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FindBodyClickAction implements Function0<Unit> {
    public final int actionType;
    public final ExploreBustFragment viewModel;

    public FindBodyClickAction(ExploreBustFragment exploreBustFragment, int i) {
        this.actionType = i;
        this.viewModel = exploreBustFragment;
    }

    @Override // app.functions.Function0
    public final Unit invoke() {
        final int i = this.actionType;
        Unit unit = Unit.INSTANCE;
        ExploreBustFragment exploreBustFragment = this.viewModel;
        switch (i) {
            case 0:
                ExploreBustFragment.Companion companion = ExploreBustFragment.Companion;
                // Launched in the fragment's lifecycle scope before the validity check, so it runs
                // on every tap even when the form is invalid, and it is cancelled with that
                // lifecycle.
                CoroutineRunner.launch(LifecycleOwnerKt.getLifecycleScope(exploreBustFragment), null, new MultiTypeSuspendLambda(exploreBustFragment, null, 7), 3);
                // Both fields must pass their validators; the result screen then gets the current
                // product model from UI state and the raw text of each field.
                if (exploreBustFragment.getBinding().getEtBust().isValid() && exploreBustFragment.getBinding().getEtUnderBust().isValid()) {
                    exploreBustFragment.getViewModel().handleAction(new OpenExploreResultFragment(exploreBustFragment.getViewModel().getReadOnlyUiState().getValue().getProductModel(), exploreBustFragment.getBinding().getEtBust().getText(), exploreBustFragment.getBinding().getEtUnderBust().getText()));
                }
                return unit;
            case 1:
                ExploreBustFragment.Companion companion2 = ExploreBustFragment.Companion;
                exploreBustFragment.getViewModel().handleAction(FindBodyRetryEvent.INSTANCE);
                return unit;
            default:
                ExploreBustFragment.Companion companion3 = ExploreBustFragment.Companion;
                exploreBustFragment.getViewModel().handleAction(ClarificationEvent.INSTANCE);
                return unit;
        }
    }
}
