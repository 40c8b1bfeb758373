/*
 * Builds an RpcClient from five injected providers. get() pulls a value from every provider on
 * each call, so each call returns a new RpcClient.
 */
package app.rpc;

import app.clock.Clock;
import app.dispatch2.IncludedLayouts;
import app.factory.Factory;
import app.inject.Provider;
import app.interceptor.InterceptorChain;
import app.runtime.IncludedLayoutsProvider;
import app.transport.Transport;

import java.util.concurrent.Executor;

public final class RpcClientProvider implements Factory {
    public final Provider executorProvider;
    public final Provider transportProvider;
    public final IncludedLayoutsProvider codecProvider;
    public final Provider clockProvider;
    public final Provider interceptorsProvider;

    public RpcClientProvider(Provider executorProvider, Provider transportProvider, IncludedLayoutsProvider codecProvider, Provider clockProvider, Provider interceptorsProvider) {
        this.executorProvider = executorProvider;
        this.transportProvider = transportProvider;
        this.codecProvider = codecProvider;
        this.clockProvider = clockProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the providers are asked in order: executor,
        // transport, codec, clock, interceptors. A provider returning the wrong type fails its
        // cast with ClassCastException before the client is built.
        return new RpcClient((Executor) this.executorProvider.get(), (Transport) this.transportProvider.get(), (IncludedLayouts) this.codecProvider.get(), (Clock) this.clockProvider.get(), (InterceptorChain) this.interceptorsProvider.get());
    }
}
