/*
 * Wraps a MutableSharedFlow of ViewEventFlow events, offering a suspending send and a
 * non-suspending offer.
 */
package contact.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import vw0.p0_2;

public final class ContactChannel implements CheckoutArgs {
    public final MutableSharedFlow channel = p0_2.b(0, 16, BufferOverflow.DROP_OLDEST, 1);

    public final Object send(ViewEventFlow viewEventFlow, Continuation continuation) {
        Object result = this.channel.emit(viewEventFlow, continuation);
        // emit's suspension marker is passed back unchanged so that the caller suspends; any
        // completed result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * tryEmit returns false when the event cannot be accepted without suspending.
     */
    public final boolean offer(ViewEventFlow viewEventFlow) {
        return this.channel.tryEmit(viewEventFlow);
    }
}
