/*
 * Coroutine body with two uses for NorbeVelViewModel, chosen by kind. Kind 0 runs when a purchased
 * list is removed and reloads products from an empty list with clearing requested. Kind 1 runs
 * when a flow starts collecting: it hands a ViewModelJobLambda to sw0.a0_2.y in the view model
 * scope, then calls reload.
 */
package norbevel;

import com.lcw.feature.precheckout.domain.model.norbeVel.RemoveNorbeVelUiModel;

import java.util.ArrayList;

import jobs.ViewModelJobLambda;

public final class ResetListLambda extends xv0.i implements gw0.e_2 {
   // 0: purchased list was removed, 1: collection started
   public final int kind;
   public final NorbeVelViewModel viewModel;

   public ResetListLambda(NorbeVelViewModel viewModel, vv0.d_2 continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final vv0.d_2 create(Object value, vv0.d_2 continuation) {
      // The incoming value is never kept, so each copy holds only the view model and the kind.
      switch (kind) {
         case 0:
            return new ResetListLambda(viewModel, continuation, 0);
         default:
            return new ResetListLambda(viewModel, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      switch (kind) {
         case 0: {
            ResetListLambda lambda = (ResetListLambda) create((RemoveNorbeVelUiModel) value, (vv0.d_2) continuation);
            qv0.d0_2 unit = qv0.d0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            ResetListLambda lambda = (ResetListLambda) create((kotlinx.coroutines.flow.FlowCollector) value, (vv0.d_2) continuation);
            qv0.d0_2 unit = qv0.d0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      qv0.d0_2 unit = qv0.d0_2.a;
      NorbeVelViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0:
            tt.g_2.k(result);
            // An empty list with true requests a cleared product list.
            viewModel.loadProducts(new ArrayList<>(), true);
            return unit;
         default:
            tt.g_2.k(result);
            // The job is handed off before reload is called.
            sw0.a0_2.y(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new ViewModelJobLambda(viewModel, null, 11), 3);
            NorbeVelViewModel.reload(viewModel);
            return unit;
      }
   }
}
