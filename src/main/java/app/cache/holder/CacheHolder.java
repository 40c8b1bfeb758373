/*
 * Holds one shared flow that replays its last 10 values to new collectors and has 10 extra buffer
 * slots; emitters suspend when subscribers lag and all 20 slots are taken.
 */
package app.cache.holder;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CacheHolder {
    public final MutableSharedFlow cache;

    public CacheHolder() {
        this.cache = SharedFlowKt.MutableSharedFlow(10, 10, BufferOverflow.SUSPEND);
    }
}
