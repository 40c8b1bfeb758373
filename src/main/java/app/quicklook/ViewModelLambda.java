/*
 * Zero-argument supplier whose case index selects the target type and the call made, always
 * passing the stored long argument as the id. Cases 0, 2, 9 and the default ask a view model's
 * repository or provider for an observation. Cases 3 and 4 delegate to static methods on okhttp
 * classes. Cases 1, 5, 6, 7 and 8 build the same layered flow around a request lambda and move its
 * upstream onto a dispatcher with flowOn. The target must match the type the index expects, or the
 * cast throws ClassCastException.
 */
package app.quicklook;

import com.lcw.feature.product.domain.model.product.QuickLookUiModel;

import app.address2.PickPointViewModel;
import app.checkout.address5.AddressViewModel;
import app.checkout.address6.AddressSelectionViewModel;
import app.checkout.returns.ReturnOptionViewModel;
import app.checkout.returns.ReturnOptionViewModel2;
import app.collect2.BankRepository;
import app.collect2.CollectorContinuation;
import app.collect2.ErrorEmitLambda;
import app.collect2.IndexedSuspendLambda;
import app.collect2.OrderReturnRepository;
import app.coroutines3.ErrorReplyCoroutine;
import app.coroutines3.SuspendBlock;
import app.core.CoroutineHolder;
import app.flow.CollectorSuspendLambda;
import app.flow.ErrorEmitter;
import app.flow.FlowLambda;
import app.productdetail2.ProductDetailViewModel;
import app.remote.CartRepository;
import app.remote.ClientHolder;
import app.remote.RemoteRequestLambda;
import app.resources.ResourceProvider;
import app.share.StoreStockFetcher;
import app.store2.StoreStockStatusViewModel;
import stream.section.SectionHandler;
import norbevel.NorbeVelViewModel;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class ViewModelLambda implements Function0 {
    /**
     * Any value outside 0 to 9 falls to the default branch, which treats the target as an
     * AddressSelectionViewModel.
     */
    public final int caseIndex;
    public final Object target;
    public final long argument;

    public ViewModelLambda(Object target, int caseIndex, long argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                QuickLookViewModel viewModel = (QuickLookViewModel) target;
                ResourceProvider resource = viewModel.resourceProvider;
                long dailylookArgs = argument;
                QuickLookUiModel model = viewModel.getSavedQuickLook();
                Long modelId = model != null ? Long.valueOf(model.modelId) : null;
                QuickLookUiModel model2 = viewModel.getSavedQuickLook();
                Long optionId = model2 != null ? Long.valueOf(model2.optionId) : null;
                // The saved quick look is read twice, and each id is null when none is saved.
                return resource.observeBasketItem(Long.valueOf(dailylookArgs), modelId, optionId);
            }
            case 1: {
                PickPointViewModel vm = (PickPointViewModel) target;
                ClientHolder repository = vm.pickPointFilter;
                // Dereferences the repository, so a null repository throws NullPointerException
                // here before any flow is built.
                repository.getClass();
                // The request lambda, with index 1, is wrapped in vw0.k_2. That is combined with a
                // CollectorSuspendLambda in vw0.s_2, then with an ErrorEmitter in a second
                // vw0.s_2, and finally with a FlowLambda in vw0.q_2.
                RemoteRequestLambda fn = new RemoteRequestLambda(repository, argument, null, 1);
                vw0.k_2 builder = new vw0.k_2(fn);
                kotlinx.coroutines.CoroutineDispatcher ctx = repository.context;
                CollectorSuspendLambda consumer = new CollectorSuspendLambda(2, null, 5);
                vw0.s_2 collected = new vw0.s_2(consumer, builder);
                ErrorEmitter onError = new ErrorEmitter(3, null, 5);
                vw0.s_2 errorHandled = new vw0.s_2(collected, onError);
                FlowLambda onStart = new FlowLambda(3, null, 5);
                vw0.q_2 backgrounded = new vw0.q_2(errorHandled, onStart);
                // flowOn moves everything upstream of this point onto the repository's dispatcher,
                // while collection still runs in the collector's own context.
                return kotlinx.coroutines.flow.FlowKt.flowOn(backgrounded, ctx);
            }
            case 2: {
                ProductDetailViewModel vm = (ProductDetailViewModel) target;
                // Delegates to the detail repository with the argument and the view model's model
                // and option ids, read at the moment this lambda runs.
                return vm.productRepositories.detail.observeProduct(argument, vm.getModelId(), vm.getOptionId());
            }
            case 3:
                // Cases 3 and 4 pass the target and argument straight to static methods on the
                // okhttp classes and return their result.
                return Http2Connection.n((Http2Connection) target, argument);
            case 4:
                return RealWebSocket.d((RealWebSocket) target, argument);
            case 5: {
                StoreStockStatusViewModel viewModel = (StoreStockStatusViewModel) target;
                CoroutineHolder holder = viewModel.storeRepository;
                // Same null check and flow layering as case 1, with request index 13 and the
                // CollectorContinuation, ErrorEmitLambda and IndexedSuspendLambda classes; the
                // dispatcher comes from the holder's context, cast to CoroutineDispatcher.
                holder.getClass();
                RemoteRequestLambda fn = new RemoteRequestLambda(holder, argument, null, 13);
                vw0.k_2 builder = new vw0.k_2(fn);
                kotlinx.coroutines.CoroutineDispatcher ctx = (kotlinx.coroutines.CoroutineDispatcher) holder.context;
                CollectorContinuation consumer = new CollectorContinuation(2, null, 8);
                vw0.s_2 collected = new vw0.s_2(consumer, builder);
                ErrorEmitLambda onError = new ErrorEmitLambda(3, null, 7);
                vw0.s_2 errorHandled = new vw0.s_2(collected, onError);
                IndexedSuspendLambda onStart = new IndexedSuspendLambda(3, null, 7);
                vw0.q_2 backgrounded = new vw0.q_2(errorHandled, onStart);
                return kotlinx.coroutines.flow.FlowKt.flowOn(backgrounded, ctx);
            }
            case 6: {
                ReturnOptionViewModel vm = (ReturnOptionViewModel) target;
                OrderReturnRepository repository = vm.addressRepository;
                // Same layering as case 1, with request index 8, the SuspendBlock,
                // ErrorReplyCoroutine and FlowLambda classes, and the address repository's
                // dispatcher.
                repository.getClass();
                RemoteRequestLambda fn = new RemoteRequestLambda(repository, argument, null, 8);
                vw0.k_2 builder = new vw0.k_2(fn);
                kotlinx.coroutines.CoroutineDispatcher ctx = repository.context;
                SuspendBlock consumer = new SuspendBlock(2, null, 19);
                vw0.s_2 collected = new vw0.s_2(consumer, builder);
                ErrorReplyCoroutine onError = new ErrorReplyCoroutine(3, null, 18);
                vw0.s_2 errorHandled = new vw0.s_2(collected, onError);
                FlowLambda onStart = new FlowLambda(3, null, 18);
                vw0.q_2 backgrounded = new vw0.q_2(errorHandled, onStart);
                return kotlinx.coroutines.flow.FlowKt.flowOn(backgrounded, ctx);
            }
            case 7: {
                ReturnOptionViewModel2 vm = (ReturnOptionViewModel2) target;
                BankRepository repository = vm.bankRepository;
                // Identical to case 6 except for the bank repository and the indexes 9, 24, 23 and
                // 23.
                repository.getClass();
                RemoteRequestLambda fn = new RemoteRequestLambda(repository, argument, null, 9);
                vw0.k_2 builder = new vw0.k_2(fn);
                kotlinx.coroutines.CoroutineDispatcher ctx = repository.context;
                SuspendBlock consumer = new SuspendBlock(2, null, 24);
                vw0.s_2 collected = new vw0.s_2(consumer, builder);
                ErrorReplyCoroutine onError = new ErrorReplyCoroutine(3, null, 23);
                vw0.s_2 errorHandled = new vw0.s_2(collected, onError);
                FlowLambda onStart = new FlowLambda(3, null, 23);
                vw0.q_2 backgrounded = new vw0.q_2(errorHandled, onStart);
                return kotlinx.coroutines.flow.FlowKt.flowOn(backgrounded, ctx);
            }
            case 8: {
                NorbeVelViewModel vm = (NorbeVelViewModel) target;
                SectionHandler sectionHandler = vm.appState.sectionHandler;
                // The user id is read from the auth manager when this lambda runs and is passed
                // with the argument to StoreStockFetcher, index 4. The rest follows case 5's
                // layering with indexes 14, 13 and 13, and uses the section handler's target as
                // the dispatcher.
                long userId = vm.authManager.getUserId();
                StoreStockFetcher fn = new StoreStockFetcher(sectionHandler, userId, argument, null, 4);
                vw0.k_2 builder = new vw0.k_2(fn);
                kotlinx.coroutines.CoroutineDispatcher ctx = (kotlinx.coroutines.CoroutineDispatcher) sectionHandler.target;
                CollectorContinuation consumer = new CollectorContinuation(2, null, 14);
                vw0.s_2 collected = new vw0.s_2(consumer, builder);
                ErrorEmitLambda onError = new ErrorEmitLambda(3, null, 13);
                vw0.s_2 errorHandled = new vw0.s_2(collected, onError);
                IndexedSuspendLambda onStart = new IndexedSuspendLambda(3, null, 13);
                vw0.q_2 backgrounded = new vw0.q_2(errorHandled, onStart);
                return kotlinx.coroutines.flow.FlowKt.flowOn(backgrounded, ctx);
            }
            case 9: {
                AddressViewModel viewModel = (AddressViewModel) target;
                long dailylookArgs = argument;
                // Case 9 and the default share CartRepository.observeAddressById; they differ only
                // in which view model field supplies the first parameter.
                return CartRepository.observeAddressById(viewModel.addressUseCase, dailylookArgs);
            }
            default: {
                AddressSelectionViewModel viewModel = (AddressSelectionViewModel) target;
                long dailylookArgs = argument;
                return CartRepository.observeAddressById(viewModel.repository, dailylookArgs);
            }
        }
    }
}
