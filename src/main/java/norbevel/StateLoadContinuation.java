/*
 * Continuation for the suspending NorbeVelViewModel.updateFavorite. It keeps the event info and
 * label across a suspension. When resumed, it stores the result and re-enters updateFavorite with
 * zero ids and nulls, passing itself.
 */
package norbevel;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;

public final class StateLoadContinuation extends xv0.c_2 {
   public ProductEventInfoUiModel eventInfo;
   public Object result;
   public int label;
   public final NorbeVelViewModel viewModel;

   public StateLoadContinuation(NorbeVelViewModel viewModel, xv0.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as resumed so the suspended method continues where it stopped
      this.label |= 0x80000000;
      return NorbeVelViewModel.updateFavorite(this.viewModel, 0L, 0L, null, null, this);
   }
}
