package app.ui.animation;

import app.util.ChannelFactory;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowChannelHolder {
    public static final FlowChannelHolder INSTANCE = new FlowChannelHolder();
    public static final Channel channel = ChannelFactory.create$default(Integer.MAX_VALUE, 6, null);
    /**
     * receiveAsFlow hands each element to only one collector. Several collectors split the values
     * between them.
     */
    public static final Flow channelFlow = FlowKt.receiveAsFlow(channel);
}
