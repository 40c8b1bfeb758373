/*
 * Coroutine body that executes the parent fragment manager's pending transactions and then
 * dismisses a QuickLookFragment. Both case indexes run the same steps; create passes the index on
 * so that copies keep it. invoke builds a fresh instance with create and runs invokeSuspend once,
 * and because the body never suspends, the whole body completes within that call and returns Unit.
 */
package app.quicklook;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; 0 and every other value lead to
     * identical steps.
     */
    public final int caseIndex;
    public final QuickLookFragment fragment;

    public DismissFragmentCoroutine(int caseIndex, QuickLookFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new DismissFragmentCoroutine(0, this.fragment, continuation);
            default:
                return new DismissFragmentCoroutine(1, this.fragment, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int i = caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (i) {
            case 0:
                DismissFragmentCoroutine coroutine = (DismissFragmentCoroutine) create(coroutineScope, cont);
                Unit unit2 = Unit.INSTANCE;
                coroutine.invokeSuspend(unit2);
                return unit2;
            default:
                DismissFragmentCoroutine coroutine2 = (DismissFragmentCoroutine) create(coroutineScope, cont);
                Unit unit3 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        QuickLookFragment fragment = this.fragment;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure carried by a failed result before anything touches the
                // fragment.
                kotlin.ResultKt.throwOnFailure(result);
                // Pending transactions, such as the navigation that UiEventCollector issues just
                // before launching this coroutine, are executed first so they are applied before
                // the dismissal.
                fragment.getParentFragmentManager().executePendingTransactions();
                fragment.dismiss();
                return unit;
            default:
                CoroutineSingletons singletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                fragment.getParentFragmentManager().executePendingTransactions();
                fragment.dismiss();
                return unit;
        }
    }
}
