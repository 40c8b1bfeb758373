/*
 * Pushes one part of a VelneRioUiState into one of the fragment's lists, with caseIndex choosing
 * the part. Mode 0 sends the header preview to combineAdapter, mode 1 sends the small preview to
 * productsAdapter, and any other value sends the product list to thumbnailAdapter. Each adapter is
 * read from its holder through getValue. invoke creates a fresh copy bound to the given
 * continuation and runs its body at once. The body never suspends and always returns Unit, so one
 * call applies the state synchronously.
 */
package velnerio;

import app.selectproduct.MainThreadTask;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class PreviewScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by create, invoke and invokeSuspend. Any value above 2 behaves like 2.
     */
    public final int caseIndex;
    public final VelneRioFragment fragment;
    public final VelneRioUiState uiState;

    public PreviewScrollCoroutine(VelneRioFragment velneRioFragment, VelneRioUiState uiState, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = velneRioFragment;
        this.uiState = uiState;
    }

    /**
     * Copies the fragment, state and mode into a new instance tied to the continuation. obj is not
     * used, so the scope matters only for the cast in invoke.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new PreviewScrollCoroutine(this.fragment, this.uiState, continuation, 0);
            case 1:
                return new PreviewScrollCoroutine(this.fragment, this.uiState, continuation, 1);
            default:
                return new PreviewScrollCoroutine(this.fragment, this.uiState, continuation, 2);
        }
    }

    /**
     * All three branches do the same thing: create a copy, run its invokeSuspend with Unit and
     * return Unit. A first argument that is not a CoroutineScope throws ClassCastException before
     * create is called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (caseIndex) {
            case 0:
                PreviewScrollCoroutine coroutineAction = (PreviewScrollCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutineAction.invokeSuspend(unit);
                return unit;
            case 1:
                PreviewScrollCoroutine previewScrollCoroutine = (PreviewScrollCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                previewScrollCoroutine.invokeSuspend(unit2);
                return unit2;
            default:
                PreviewScrollCoroutine previewScrollCoroutine2 = (PreviewScrollCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                previewScrollCoroutine2.invokeSuspend(unit3);
                return unit3;
        }
    }

    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        VelneRioUiState velneRioUiState = this.uiState;
        VelneRioFragment velneRioFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                KProperty[] objArr2 = VelneRioFragment.bindingProperties;
                // The header preview is cast to List before it is submitted. A MainThreadTask
                // built from the fragment and selector 9 goes with it as the second argument of
                // submitList.
                velneRioFragment.combineAdapter.getValue().submitList((List) velneRioUiState.getHeaderPreview(), new MainThreadTask(velneRioFragment, 9));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                KProperty[] objArr3 = VelneRioFragment.bindingProperties;
                // Unlike mode 0, the small preview list is submitted with no second argument.
                velneRioFragment.productsAdapter.getValue().submitList(velneRioUiState.getSmallPreview());
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                KProperty[] objArr4 = VelneRioFragment.bindingProperties;
                // The thumbnail adapter receives the full product list through setItems rather
                // than submitList.
                velneRioFragment.thumbnailAdapter.getValue().setItems(velneRioUiState.getProductList());
                return unit;
        }
    }
}
