/*
 * Holds one app-wide shared flow that replays its latest value to each new collector.
 */
package app.ui.animation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ConflatedFlowHolder {
    public static final ConflatedFlowHolder INSTANCE = new ConflatedFlowHolder();
    /**
     * Replay 1 with no extra buffer: late collectors get the last emitted value, and with SUSPEND
     * an emitter waits while a slow collector has not yet taken that value.
     */
    public static final MutableSharedFlow flowBuffer = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public static final SharedFlow flowSource = FlowKt.asSharedFlow(flowBuffer);

    /**
     * Exposes a read-only view, so callers can collect but not emit.
     */
    public final SharedFlow getEvents() {
        return flowSource;
    }
}
