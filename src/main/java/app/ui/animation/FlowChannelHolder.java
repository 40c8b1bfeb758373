/*
 * Holds one app-wide channel exposed as a flow, for events each consumed by one collector.
 */
package app.ui.animation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowChannelHolder {
    public static final FlowChannelHolder INSTANCE = new FlowChannelHolder();
    /**
     * A capacity of Integer.MAX_VALUE is the unlimited channel, so send never suspends. A null
     * handler means undelivered elements are discarded with no callback.
     */
    public static final Channel channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow hands each element to only one of possibly several collectors, unlike a shared
     * flow.
     */
    public static final Flow channelFlow = FlowKt.receiveAsFlow(channel);

    public final Flow getEvents() {
        return channelFlow;
    }
}
