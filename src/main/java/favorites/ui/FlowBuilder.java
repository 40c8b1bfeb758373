/*
 * Builds one of two flow pipelines for FavoritesViewModel, chosen by kind. Kind 0 starts from a
 * StateMachineLambda over the view model's AnalyticsTracker, and any other kind starts from a
 * CheckoutLambda over the navigator's DecoderPair. Each source lambda goes into vw0.k_2, three
 * further stages are wrapped around it in a fixed order, and FlowKt.flowOn then moves the upstream
 * work onto the dispatcher taken from the same object that fed the source.
 */
package favorites.ui;

import app.checkout.flow.CheckoutLambda;
import app.collect.CollectLambda;
import app.collect.ErrorEmitter;
import app.collect.OnStartLambda;
import app.collect.StateMachineLambda;
import app.collect2.CollectorContinuation;
import app.collect2.ErrorEmitLambda;
import app.collect2.IndexedSuspendLambda;
import app.core.AnalyticsTracker;
import app.decoder.DecoderPair;
import kotlin.jvm.functions.Function0;

public final class FlowBuilder implements Function0 {
    /**
     * 0 picks the tracker pipeline; every other value picks the decoder pipeline.
     */
    public final int kind;
    public final FavoritesViewModel owner;

    public FlowBuilder(FavoritesViewModel favoriteListViewModel, int i) {
        this.kind = i;
        this.owner = favoriteListViewModel;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // One tracker object both feeds the source lambda and supplies the dispatcher, so
                // the work upstream of flowOn runs in that tracker's own context.
                AnalyticsTracker analyticsTracker = this.owner.resources;
                StateMachineLambda stateMachineLambda = new StateMachineLambda(analyticsTracker, null, 14);
                vw0.k_2 trackerFlow = new vw0.k_2(stateMachineLambda);
                // The cast requires the tracker's coroutine context to be an kotlinx.coroutines.CoroutineDispatcher; any other
                // context throws ClassCastException.
                kotlinx.coroutines.CoroutineDispatcher trackerDispatcher = (kotlinx.coroutines.CoroutineDispatcher) analyticsTracker.coroutineContext;
                // Nesting from the inside out: the source flow, the OnStartLambda stage, the
                // CollectLambda stage, then the ErrorEmitter stage, all handed to flowOn with
                // the tracker's context.
                return kotlinx.coroutines.flow.FlowKt.flowOn(
                        new vw0.q_2(
                                new vw0.s_2(
                                        new vw0.s_2(
                                                new OnStartLambda(2, null, 22),
                                                trackerFlow
                                        ),
                                        new CollectLambda(3, null, 21)
                                ),
                                new ErrorEmitter(3, null, 21)
                        ),
                        trackerDispatcher);
            default:
                // The decoder is read through the navigator when invoke runs and held in a local,
                // so the built pipeline keeps that object even if the navigator's field changes
                // later.
                DecoderPair decoderPair = this.owner.navigator.decoder;
                CheckoutLambda checkoutLambda = new CheckoutLambda(decoderPair, null, 28);
                vw0.k_2 decoderFlow = new vw0.k_2(checkoutLambda);
                // Same shape as kind 0, so the decoder's coroutine context must also be an
                // kotlinx.coroutines.CoroutineDispatcher.
                kotlinx.coroutines.CoroutineDispatcher decoderDispatcher = (kotlinx.coroutines.CoroutineDispatcher) decoderPair.coroutineContext;
                // CollectorContinuation, ErrorEmitLambda and IndexedSuspendLambda take the places
                // that OnStartLambda, CollectLambda and ErrorEmitter have in kind 0.
                return kotlinx.coroutines.flow.FlowKt.flowOn(
                        new vw0.q_2(
                                new vw0.s_2(
                                        new vw0.s_2(
                                                new CollectorContinuation(2, null, 29),
                                                decoderFlow
                                        ),
                                        new ErrorEmitLambda(3, null, 28)
                                ),
                                new IndexedSuspendLambda(3, null, 28)
                        ),
                        decoderDispatcher);
        }
    }
}
