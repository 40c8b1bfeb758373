/*
 * Holds an executor, transport, codec, clock and interceptor chain, all passed in through the
 * constructor and kept in final fields. It declares no methods of its own.
 */
package app.rpc;

import app.clock.Clock;
import app.dispatch2.IncludedLayouts;
import app.interceptor.InterceptorChain;
import app.runtime.RpcRuntime;
import app.transport.Transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class RpcClient implements AmountInfoDto {
    /**
     * The logger is named after RpcRuntime, not RpcClient, so its records appear under that logger
     * name.
     */
    public static final Logger logger = Logger.getLogger(RpcRuntime.class.getName());
    public final Executor executor;
    public final InterceptorChain interceptors;
    public final Clock clock;
    public final Transport transport;
    public final IncludedLayouts codec;

    public RpcClient(Executor executor, Transport transport, IncludedLayouts codec, Clock clock, InterceptorChain interceptors) {
        this.executor = executor;
        this.transport = transport;
        this.codec = codec;
        this.clock = clock;
        this.interceptors = interceptors;
    }
}
