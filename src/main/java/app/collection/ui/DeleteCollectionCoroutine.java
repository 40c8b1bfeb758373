/*
 * Holds two suspend lambdas on the collection edit view model, chosen by an index. Branch 0 is
 * invoked with a DeleteCollectionWithOptionsUiModel. It passes a toast and then a navigation
 * effect to the view model's eventChannel. The other branch is invoked with a FlowCollector and
 * puts the view model into its loading state. Neither body suspends.
 */
package app.collection.ui;

import com.lcw.feature.favorite.domain.model.collection.ui.DeleteCollectionWithOptionsUiModel;
import com.belrator.android.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteCollectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $switch_field;
    public final EditCollectionViewModel this$0;

    /**
     * Arity 2 matches the value-and-continuation pair that invoke receives.
     */
    public DeleteCollectionCoroutine(EditCollectionViewModel editCollectionViewModel, Continuation continuation, int switchField) {
        super(2, continuation);
        this.$switch_field = switchField;
        this.this$0 = editCollectionViewModel;
    }

    /**
     * Creates a fresh instance with the same index and view model. The incoming value is not kept,
     * since neither body reads it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int switchField = this.$switch_field;
        EditCollectionViewModel editCollectionViewModel = this.this$0;
        switch (switchField) {
            case 0:
                return new DeleteCollectionCoroutine(editCollectionViewModel, continuation, 0);
            default:
                return new DeleteCollectionCoroutine(editCollectionViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            case 0:
                // The cast only checks the emitted value's type; a different type throws
                // ClassCastException before the body runs.
                DeleteCollectionCoroutine deleteCollectionCoroutine = (DeleteCollectionCoroutine) create((DeleteCollectionWithOptionsUiModel) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                deleteCollectionCoroutine.invokeSuspend(unit);
                return unit;
            default:
                DeleteCollectionCoroutine loadStartCoroutine = (DeleteCollectionCoroutine) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                loadStartCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int switchField = this.$switch_field;
        Unit unit = Unit.INSTANCE;
        EditCollectionViewModel editCollectionViewModel = this.this$0;
        switch (switchField) {
            case 0:
                CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                uw0.x_2 uiEffectChannel = editCollectionViewModel.eventChannel;
                // The toast text is the localized oneCollectionDeleted string and goes out ahead
                // of the navigation effect.
                uiEffectChannel.d(new ShowCustomToastEvent(editCollectionViewModel.resources.stringResourceManager.getString(R.string.oneCollectionDeleted)));
                // Exact, case-sensitive match: only a return to CollectionDetailFragment builds
                // PopToCollectionListEvent, which NavigationEffectCoroutine answers by popping the
                // back stack twice. Any other previous screen gets a single back navigation.
                if (editCollectionViewModel.getPreviousScreen().equals("CollectionDetailFragment")) {
                    uiEffectChannel.d(new PopToCollectionListEvent());
                } else {
                    uiEffectChannel.d(NavigateBackEvent.INSTANCE);
                }
                return unit;
            default:
                CoroutineSingletons aVar2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                // Only shows loading; the FlowCollector argument is unused.
                editCollectionViewModel.showLoading();
                return unit;
        }
    }
}
