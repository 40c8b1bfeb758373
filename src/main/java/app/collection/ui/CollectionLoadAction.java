/*
 * Builds, on demand, the data sources the collection edit screen loads from, reading the view
 * model's repository, step and collection id at the moment invoke runs. Three branches assemble a
 * flow in layers. A source lambda is wrapped in vw0.k_2, then in two vw0.s_2 layers that add a
 * CollectorContinuation and an ErrorEmitLambda, then in a vw0.q_2 layer with an
 * IndexedSuspendLambda. FlowKt.flowOn finally applies the dispatcher of that repository part. The
 * remaining branch returns the delete call's result directly.
 */
package app.collection.ui;

import fetch.CollectionFetchTask;

import kotlin.jvm.functions.Function0;

import app.collect2.CollectorContinuation;
import app.collect2.ErrorEmitLambda;
import app.collect2.IndexedSuspendLambda;
import app.collect2.PrecheckoutSuspendLambda;

import options.CollectionOptionsCollector;

import remote.CollectionRemoteCollector;

import app.checkout.collection.CollectionRepository;

import kotlinx.coroutines.flow.FlowKt;

/**
 * One instance per index. Invoking it again rebuilds the flow, so a later call picks up the
 * current step rather than the step at construction.
 */
public final class CollectionLoadAction implements Function0 {
    public final EditCollectionViewModel this$0;
    /**
     * 0 loads favorites for the collection, 1 deletes it, 2 loads the collection with options, and
     * any other value loads the simplified collection list.
     */
    public final int $switch_field;

    public CollectionLoadAction(EditCollectionViewModel editCollectionViewModel, int switchField) {
        this.this$0 = editCollectionViewModel;
        this.$switch_field = switchField;
    }

    @Override
    public final Object invoke() {
        int switchField = this.$switch_field;
        EditCollectionViewModel editCollectionViewModel = this.this$0;
        switch (switchField) {
            // The step is read here, so once UpdateCollectionsCoroutine's branches 0 and 1 have
            // raised it, the next invoke builds a source for the following step.
            case 0:
                CollectionRemoteCollector collectionRemoteCollector = editCollectionViewModel.repository.favoritesForCollection;
                int step = editCollectionViewModel.step;
                String collectionId = editCollectionViewModel.getCollectionId();
                PrecheckoutSuspendLambda precheckoutSuspendLambda = new PrecheckoutSuspendLambda(step, 5, collectionRemoteCollector, collectionId, null);
                vw0.k_2 flow = new vw0.k_2(precheckoutSuspendLambda);
                // The dispatcher field is cast to CoroutineDispatcher; a value of another type
                // fails here with ClassCastException before any flow is built.
                kotlinx.coroutines.CoroutineDispatcher coroutineContext = (kotlinx.coroutines.CoroutineDispatcher) collectionRemoteCollector.dispatcher;
                CollectorContinuation collectorContinuation = new CollectorContinuation(2, null, 19);
                vw0.s_2 suspendingFlowCollector = new vw0.s_2(collectorContinuation, flow);
                ErrorEmitLambda errorEmitLambda = new ErrorEmitLambda(3, null, 18);
                vw0.s_2 suspendingFlowCollector2 = new vw0.s_2(suspendingFlowCollector, errorEmitLambda);
                IndexedSuspendLambda indexedSuspendLambda = new IndexedSuspendLambda(3, null, 18);
                // flowOn makes the wrapped upstream run on that dispatcher while the collector
                // keeps its own context.
                return FlowKt.flowOn(new vw0.q_2(suspendingFlowCollector2, indexedSuspendLambda), coroutineContext);
            case 1:
                // No flow wrapping here: whatever delete returns for the current collection id is
                // handed back unchanged.
                return editCollectionViewModel.repository.deleteCollection.delete(editCollectionViewModel.getCollectionId());
            case 2:
                // Same layered chain as branch 0, over the options collector and with its own
                // constant arguments.
                CollectionOptionsCollector paginatingFlow = editCollectionViewModel.repository.simplifiedCollectionWithOptions;
                int step2 = editCollectionViewModel.step;
                String collectionId2 = editCollectionViewModel.getCollectionId();
                PrecheckoutSuspendLambda precheckoutSuspendLambda2 = new PrecheckoutSuspendLambda(step2, 6, paginatingFlow, collectionId2, null);
                vw0.k_2 flow2 = new vw0.k_2(precheckoutSuspendLambda2);
                kotlinx.coroutines.CoroutineDispatcher coroutineContext2 = (kotlinx.coroutines.CoroutineDispatcher) paginatingFlow.dispatcher;
                CollectorContinuation collectorContinuation2 = new CollectorContinuation(2, null, 21);
                vw0.s_2 suspendingFlowCollector3 = new vw0.s_2(collectorContinuation2, flow2);
                ErrorEmitLambda errorEmitLambda2 = new ErrorEmitLambda(3, null, 20);
                vw0.s_2 suspendingFlowCollector4 = new vw0.s_2(suspendingFlowCollector3, errorEmitLambda2);
                IndexedSuspendLambda indexedSuspendLambda2 = new IndexedSuspendLambda(3, null, 20);
                return FlowKt.flowOn(new vw0.q_2(suspendingFlowCollector4, indexedSuspendLambda2), coroutineContext2);
            // The only flow branch that ignores step: CollectionFetchTask receives just the
            // repository and the collection id, and the dispatcher needs no cast.
            default:
                CollectionRepository collectionRepository = editCollectionViewModel.repository.simplifiedCollections;
                String collectionId3 = editCollectionViewModel.getCollectionId();
                CollectionFetchTask collectionFetchTask = new CollectionFetchTask(collectionRepository, collectionId3, null, 18);
                vw0.k_2 flow3 = new vw0.k_2(collectionFetchTask);
                kotlinx.coroutines.CoroutineDispatcher coroutineContext3 = collectionRepository.dispatcher;
                CollectorContinuation collectorContinuation3 = new CollectorContinuation(2, null, 15);
                vw0.s_2 suspendingFlowCollector5 = new vw0.s_2(collectorContinuation3, flow3);
                ErrorEmitLambda errorEmitLambda3 = new ErrorEmitLambda(3, null, 14);
                vw0.s_2 suspendingFlowCollector6 = new vw0.s_2(suspendingFlowCollector5, errorEmitLambda3);
                IndexedSuspendLambda indexedSuspendLambda3 = new IndexedSuspendLambda(3, null, 14);
                return FlowKt.flowOn(new vw0.q_2(suspendingFlowCollector6, indexedSuspendLambda3), coroutineContext3);
        }
    }
}
