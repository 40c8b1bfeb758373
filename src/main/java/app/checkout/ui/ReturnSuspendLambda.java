/*
 * A two-argument suspend lambda for the complete-return fragment that has two behaviours, chosen
 * by mode. Mode 0 receives an AddressRepository and submits its addresses to the fragment's
 * adapter. Any other mode receives a BasketSessionContext and writes its title into the header
 * view. create makes a fresh instance that holds the incoming value in L$0, invoke calls create
 * and then runs invokeSuspend at once, and neither branch suspends.
 */
package app.checkout.ui;

import completereturn.CompleteReturnAdapter;
import app.checkout.address.ActionRunner;
import com.lcw.feature.view.header.HeaderComponentView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of the complete-return screen: mode 0 submits the addresses to the adapter,
 * any other mode updates the header title.
 */
public final class ReturnSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value handed to create, read back by invokeSuspend as an AddressRepository or a
     * BasketSessionContext, depending on mode.
     */
    public Object L$0;
    /**
     * 0 selects the address branch; any non-zero value selects the header branch.
     */
    public final int mode;
    public final CompleteReturnFragment this$0;

    public ReturnSuspendLambda(int mode, CompleteReturnFragment completeReturnFragment, Continuation continuation) {
        // Arity 2 covers the received value plus the continuation.
        super(2, continuation);
        this.mode = mode;
        this.this$0 = completeReturnFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each received value in its own L$0, so concurrent calls
        // don't overwrite each other.
        switch (mode) {
            case 0:
                {
                    ReturnSuspendLambda returnSuspendLambda = new ReturnSuspendLambda(0, this.this$0, continuation);
                    returnSuspendLambda.L$0 = obj;
                    return returnSuspendLambda;
                }
            default:
                {
                    // Any non-zero mode is stored as 1, which behaves the same.
                    ReturnSuspendLambda returnSuspendLambda = new ReturnSuspendLambda(1, this.this$0, continuation);
                    returnSuspendLambda.L$0 = obj;
                    return returnSuspendLambda;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (mode) {
            case 0:
                {
                    // The value is cast before create, so a value of the wrong type throws
                    // ClassCastException here.
                    ReturnSuspendLambda returnSuspendLambda =
                            (ReturnSuspendLambda) create((AddressRepository) obj, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    // The result of invokeSuspend is dropped and Unit returned; this relies on
                    // both branches finishing without suspending.
                    returnSuspendLambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ReturnSuspendLambda returnSuspendLambda =
                            (ReturnSuspendLambda) create((BasketSessionContext) obj, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    returnSuspendLambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CompleteReturnFragment completeReturnFragment = this.this$0;
        switch (mode) {
            case 0:
                {
                    AddressRepository addressRepository = (AddressRepository) this.L$0;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the resumed result carries a failure, before the adapter is
                    // touched.
                    ResultKt.throwOnFailure(obj);
                    ((CompleteReturnAdapter) completeReturnFragment.adapter$delegate.getValue())
                            .submitList(addressRepository.addresses);
                    // The adapter is obtained through its lazy delegate, so the first emission
                    // creates it.
                    return unit;
                }
            default:
                {
                    BasketSessionContext basketSessionContext = (BasketSessionContext) this.L$0;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // As in mode 0, a failed result is rethrown before the header is updated.
                    ResultKt.throwOnFailure(obj);
                    // Each emission replaces the header title and builds a new ActionRunner bound
                    // to this fragment; the other arguments are passed as written.
                    HeaderComponentView.updateHeader$default(completeReturnFragment.getBinding().header,
                            basketSessionContext.title, new ActionRunner(completeReturnFragment, 25), null, false, 60);
                    return unit;
                }
        }
    }
}
