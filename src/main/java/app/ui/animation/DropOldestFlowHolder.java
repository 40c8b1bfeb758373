/*
 * Holds one app-wide shared flow whose emitters never wait.
 */
package app.ui.animation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DropOldestFlowHolder {
    public static final DropOldestFlowHolder INSTANCE = new DropOldestFlowHolder();
    /**
     * No replay, so new collectors see no past value. One extra slot under DROP_OLDEST means a new
     * value replaces an undelivered one instead of suspending the emitter.
     */
    public static final MutableSharedFlow dropOldestBuffer = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public static final SharedFlow flowSource = FlowKt.asSharedFlow(dropOldestBuffer);
}
