/*
 * Two-argument suspend lambda that, chosen by index, calls either begin or end on a SlotOwner.
 * Indexes 0, 3 and 6 call begin, while 1, 2, 4, 5 and every other value call end. invoke makes a
 * fresh copy for the given continuation through create and runs its body at once, so each call
 * does its work right away and returns Unit.
 */
package app.callbacks;

import gw0.Function2;
import qv0.Unit;
import tt.g_2;
import vv0.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.SuspendLambda;

public final class DelayedActionLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the action. create folds any value outside 0 to 6 into 7, which also lands in the
     * default branch.
     */
    public final int index;
    /**
     * Receiver of begin or end, passed unchanged into every instance that create builds.
     */
    public final SlotOwner owner;

    public DelayedActionLambda(SlotOwner slotOwner, Continuation continuation2, int i) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation2);
        this.index = i;
        this.owner = slotOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.index) {
            case 0:
                return new DelayedActionLambda(this.owner, continuation2, 0);
            case 1:
                return new DelayedActionLambda(this.owner, continuation2, 1);
            case 2:
                return new DelayedActionLambda(this.owner, continuation2, 2);
            case 3:
                return new DelayedActionLambda(this.owner, continuation2, 3);
            case 4:
                return new DelayedActionLambda(this.owner, continuation2, 4);
            case 5:
                return new DelayedActionLambda(this.owner, continuation2, 5);
            case 6:
                return new DelayedActionLambda(this.owner, continuation2, 6);
            default:
                // Any index other than 0 to 6 ends up here, so a copy made by create always has an
                // index from 0 to 7.
                return new DelayedActionLambda(this.owner, continuation2, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to CoroutineScope and obj2 to Continuation, so other types throw
        // ClassCastException before any work is done. Every branch does the same thing: it creates
        // a copy, runs invokeSuspend with Unit and returns Unit.
        switch (this.index) {
            case 0:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                // A fresh copy per call ties the body to the continuation passed in here.
                DelayedActionLambda delayedActionLambda = (DelayedActionLambda) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                // Whatever invokeSuspend returns is dropped; the caller always gets Unit from
                // invoke.
                delayedActionLambda.invokeSuspend(unit2);
                return unit2;
            case 1:
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation22 = (Continuation) obj2;
                DelayedActionLambda delayedActionLambda2 = (DelayedActionLambda) create(coroutineScope2, continuation22);
                Unit unit22 = Unit.INSTANCE;
                delayedActionLambda2.invokeSuspend(unit22);
                return unit22;
            case 2:
                kotlinx.coroutines.CoroutineScope coroutineScope3 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation23 = (Continuation) obj2;
                DelayedActionLambda delayedActionLambda3 = (DelayedActionLambda) create(coroutineScope3, continuation23);
                Unit unit23 = Unit.INSTANCE;
                delayedActionLambda3.invokeSuspend(unit23);
                return unit23;
            case 3:
                kotlinx.coroutines.CoroutineScope coroutineScope4 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation24 = (Continuation) obj2;
                DelayedActionLambda delayedActionLambda4 = (DelayedActionLambda) create(coroutineScope4, continuation24);
                Unit unit24 = Unit.INSTANCE;
                delayedActionLambda4.invokeSuspend(unit24);
                return unit24;
            case 4:
                kotlinx.coroutines.CoroutineScope coroutineScope5 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation25 = (Continuation) obj2;
                DelayedActionLambda delayedActionLambda5 = (DelayedActionLambda) create(coroutineScope5, continuation25);
                Unit unit25 = Unit.INSTANCE;
                delayedActionLambda5.invokeSuspend(unit25);
                return unit25;
            case 5:
                kotlinx.coroutines.CoroutineScope coroutineScope6 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation26 = (Continuation) obj2;
                DelayedActionLambda delayedActionLambda6 = (DelayedActionLambda) create(coroutineScope6, continuation26);
                Unit unit26 = Unit.INSTANCE;
                delayedActionLambda6.invokeSuspend(unit26);
                return unit26;
            case 6:
                kotlinx.coroutines.CoroutineScope coroutineScope7 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation27 = (Continuation) obj2;
                DelayedActionLambda delayedActionLambda7 = (DelayedActionLambda) create(coroutineScope7, continuation27);
                Unit unit27 = Unit.INSTANCE;
                delayedActionLambda7.invokeSuspend(unit27);
                return unit27;
            default:
                // Also handles index 7 and any index outside 0 to 6.
                kotlinx.coroutines.CoroutineScope coroutineScope8 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation28 = (Continuation) obj2;
                DelayedActionLambda delayedActionLambda8 = (DelayedActionLambda) create(coroutineScope8, continuation28);
                Unit unit28 = Unit.INSTANCE;
                delayedActionLambda8.invokeSuspend(unit28);
                return unit28;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Body of the lambda: it first passes the resume value to g_2.k, then calls the owner's
        // begin or end once and finishes with Unit without suspending.
        switch (this.index) {
            // Begin branch; indexes 3 and 6 do the same.
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.begin();
                return Unit.INSTANCE;
            // End branch; indexes 2, 4, 5 and the default do the same.
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.end();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.end();
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.begin();
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.end();
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.end();
                return Unit.INSTANCE;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.begin();
                return Unit.INSTANCE;
            // Reached for index 7 and any value not listed; for example, 42 calls end.
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                this.owner.end();
                return Unit.INSTANCE;
        }
    }
}
