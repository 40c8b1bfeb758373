/*
 * Builds the search flows for the view model. Index 0 searches through the core product
 * repository, and any other index searches through the image search delegate. Each call reads the
 * current photo file name and selected object number and wraps a SearchRequest in a flow builder.
 * It then chains a start handler and a completion handler around it, wraps the result with an
 * error handler, and passes it to flowOn with that scope's dispatcher.
 */
package app.selectproduct;

import app.delegate.SelectProductEventDelegate;

import coroutines.flow.CatchingFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import app.coroutines.flow.ChainedFlow;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function0;

import app.flow.FlowLambda;
import app.flow.ErrorEmitter;
import app.flow.CollectorSuspendLambda;

import requests.SearchRequest;

import app.repository.ProductRepository;

public final class SearchSourceInvoker implements Function0 {
    public final int index;
    public final SelectProductViewModel owner;

    public SearchSourceInvoker(SelectProductViewModel selectProductViewModel, int index) {
        this.index = index;
        this.owner = selectProductViewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    SelectProductViewModel viewModel = this.owner;
                    ProductRepository coreScope = viewModel.coreScope;
                    // Both values are read when invoke runs and are passed into the request then.
                    // A later change of photo or selection does not reach a flow built earlier.
                    String fileName = viewModel.getSelectPhotoStateFlow().getValue().getFileName();
                    int selectedObjectNo = viewModel.getScreenUiStateFlow().getValue().selectedObjectNo;
                    // The last request argument (4 here, 5 below) and the handler argument (9
                    // here, 11 below) differ per branch; keep each branch's values together when
                    // editing.
                    SearchRequest request = new SearchRequest(coreScope, fileName, selectedObjectNo, null, 4);
                    FlowBuilder builder = new FlowBuilder(request);
                    CoroutineDispatcher dispatcher = coreScope.dispatcher;
                    CollectorSuspendLambda startHandler = new CollectorSuspendLambda(2, null, 9);
                    ChainedFlow startedFlow = new ChainedFlow(startHandler, builder);
                    FlowLambda completionHandler = new FlowLambda(3, null, 9);
                    ChainedFlow completedFlow = new ChainedFlow(startedFlow, completionHandler);
                    ErrorEmitter errorHandler = new ErrorEmitter(3, null, 9);
                    return FlowKt.flowOn(new CatchingFlow(completedFlow, errorHandler), dispatcher);
                }
            default:
                {
                    SelectProductViewModel viewModel = this.owner;
                    SelectProductEventDelegate imageSearchScope = viewModel.imageSearchScope;
                    String fileName = viewModel.getSelectPhotoStateFlow().getValue().getFileName();
                    int selectedObjectNo = viewModel.getScreenUiStateFlow().getValue().selectedObjectNo;
                    SearchRequest request = new SearchRequest(imageSearchScope, fileName, selectedObjectNo, null, 5);
                    FlowBuilder builder = new FlowBuilder(request);
                    CoroutineDispatcher dispatcher = imageSearchScope.dispatcher;
                    CollectorSuspendLambda startHandler = new CollectorSuspendLambda(2, null, 11);
                    ChainedFlow startedFlow = new ChainedFlow(startHandler, builder);
                    FlowLambda completionHandler = new FlowLambda(3, null, 11);
                    ChainedFlow completedFlow = new ChainedFlow(startedFlow, completionHandler);
                    ErrorEmitter errorHandler = new ErrorEmitter(3, null, 11);
                    return FlowKt.flowOn(new CatchingFlow(completedFlow, errorHandler), dispatcher);
                }
        }
    }
}
