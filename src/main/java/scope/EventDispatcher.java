/*
 * Turns CheckoutErrorType posts into a Flow. Each post launches a coroutine in this scope that
 * suspends until a collector takes the event.
 */
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EventDispatcher implements CoroutineScope {
    public final CompletableJob supervisorJob;
    public final Channel<CheckoutErrorType> eventChannel;
    public final Flow<CheckoutErrorType> sharedEvents;

    public EventDispatcher() {
        this.supervisorJob = SupervisorKt.SupervisorJob(null);
        // Capacity 0 makes a rendezvous channel: a send completes only when a receiver takes the
        // event, so events posted with no collector wait in suspended coroutines.
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // receiveAsFlow splits events among collectors, so each event reaches only one of several.
        this.sharedEvents = FlowKt.receiveAsFlow(eventChannel);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The immediate main dispatcher skips re-dispatch when the caller is already on the main
        // thread; the supervisor job keeps one failed send from cancelling the others.
        return Dispatchers.getMain().getImmediate().plus(this.supervisorJob);
    }

    public final void post(CheckoutErrorType checkoutErrorType) {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> eventChannel.send(checkoutErrorType, continuation));
    }
}
