/*
 * Coroutine body used as a two-argument suspend lambda over an order detail view model, with kind
 * choosing its job. Kind 0 runs for a sent contact message and emits ShowInvoiceRequestSent on the
 * effect channel. Kind 1 receives a flow collector. It either republishes cached components into
 * the ui state or starts loading the order detail from scratch.
 */
package orderdetail.ui;

import contact.ContactMessageUiModel;

import java.util.Collection;
import java.util.List;

import ui.loading.LoadingViewModel;

public final class InvoiceRequestCollector extends xv0.i implements gw0.e_2 {
   public final int kind;
   public final OrderDetailViewModel viewModel;

   public InvoiceRequestCollector(OrderDetailViewModel viewModel, vv0.d_2 continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   /**
    * create ignores the incoming value and returns a fresh instance of the same kind, so
    * invokeSuspend reads nothing but the view model.
    */
   @Override
   public final vv0.d_2 create(Object value, vv0.d_2 continuation) {
      switch(this.kind) {
         case 0:
            return new InvoiceRequestCollector(this.viewModel, continuation, 0);
         default:
            return new InvoiceRequestCollector(this.viewModel, continuation, 1);
      }
   }

   /**
    * The value is cast only to pick the create call; kind 0 throws at the cast if it gets anything
    * other than a ContactMessageUiModel.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      switch(this.kind) {
         case 0:
            return ((InvoiceRequestCollector)this.create((ContactMessageUiModel)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
         default:
            return ((InvoiceRequestCollector)this.create((kotlinx.coroutines.flow.FlowCollector)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      qv0.d0_2 unit = qv0.d0_2.a;
      OrderDetailViewModel viewModel = this.viewModel;
      switch(this.kind) {
         case 0:
            tt.g_2.k(result);
            viewModel.effectChannel.d(ShowInvoiceRequestSent.INSTANCE);
            return unit;
         default:
            tt.g_2.k(result);
            // Components cached on the view model win: a non-null, non-empty list goes into the ui
            // state and no new request is made.
            qv0.q_2 cachedComponents = viewModel.cachedComponents;
            Collection cached = (Collection)(List)cachedComponents.getValue();
            if(cached != null && !cached.isEmpty()) {
               List cachedList = (List)cachedComponents.getValue();
               // getValue is read a second time; if the cache turned null in between, an empty
               // list is used instead.
               List components = cachedList == null ? kotlin.collections.CollectionsKt.emptyList() : cachedList;
               kotlinx.coroutines.flow.MutableStateFlow mutableUiState = viewModel.mutableUiState;
               Object state;
               // compareAndSet retries with the latest state until no other writer changed it
               // between read and write, so concurrent updates are not lost.
               while(!mutableUiState.compareAndSet(state = mutableUiState.getValue(), OrderDetailUiState.copy((OrderDetailUiState)state, null, null, 0L, components, null, 55))) {
               }
            } else {
               // With no cache, the detail is requested through OrderDetailSource kind 0, paired
               // with ShipmentTrackingCollector kind 3, and launched in the view model scope, so
               // the work is cancelled with the view model.
               vw0.s_2 detailFlow = LoadingViewModel.loadingFlow(viewModel, null, new OrderDetailSource(viewModel, 0), 3);
               kotlinx.coroutines.flow.FlowKt.launchIn(tt.d_2.f(new ShipmentTrackingCollector(viewModel, null, 3), detailFlow), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
            }
            return unit;
      }
   }
}
