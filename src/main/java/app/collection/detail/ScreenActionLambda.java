/*
 * Callback bound to CollectionDetailFragment whose classId picks one screen action. Most ids send
 * a ViewAction singleton or a RefreshEvent to the fragment's view model, while id 4 builds and
 * returns the product-card adapter instead. Each call reads the view model afresh through
 * getViewModel.
 */
package app.collection.detail;

import androidx.lifecycle.LifecycleOwnerKt;
import app.functions.DispatchingFunctionReference;
import app.ixtador.ScrollableProductCardAdapter;
import app.peltedor.ui2.FeedActionReference;
import app.peltedor.ui2.ReferenceCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionLambda implements Function0 {
   public final int classId;
   /**
    * Holds the fragment itself, and every branch goes through it. Branches call getViewModel on it
    * to send events, and id 4 also passes it as the lifecycle owner and as the callback target.
    */
   public final CollectionDetailFragment viewModel;

   public ScreenActionLambda(CollectionDetailFragment fragment, int classId) {
      this.classId = classId;
      this.viewModel = fragment;
   }

   public final Object invoke() {
      // Ids 0 and 1 (retry, reload) refresh the page; 2, 3 and 5 send singleton actions. Any id outside 0–5 sends SelectEvent.
      switch(this.classId) {
      case 0:
         this.viewModel.getViewModel().handleEvent(new RefreshEvent(false));
         return Unit.INSTANCE;
      case 1:
         this.viewModel.getViewModel().handleEvent(new RefreshEvent(false));
         return Unit.INSTANCE;
      case 2:
         this.viewModel.getViewModel().handleEvent(BackEvent.INSTANCE);
         return Unit.INSTANCE;
      case 3:
         this.viewModel.getViewModel().handleEvent(DismissEvent.INSTANCE);
         return Unit.INSTANCE;
      // The only branch that returns something other than Unit. It returns an adapter built from
      // the string resource manager in the text state's current value, the fragment's lifecycle
      // scope, and method references bound to the fragment. A caller using id 4 must take the
      // returned object.
      case 4:
         // The first number in each reference matches the parameter count in its signature string.
         // It is 1 for the card callbacks, 2 for onDeleteClick (which also takes an int) and 0 for
         // onSwipeAnimationShown. The strings name the fragment method each reference targets, so
         // keep them in step with those methods.
         return new ScrollableProductCardAdapter(
            this.viewModel.getViewModel().getTextState().getValue().stringResourceManager,
            LifecycleOwnerKt.getLifecycleScope(this.viewModel),
            new ReferenceCallback(
               1, this.viewModel, CollectionDetailFragment.class, "onProductCardCallback", "onProductCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 13
            ),
            new ReferenceCallback(
               1, this.viewModel, CollectionDetailFragment.class, "onAddToCardCallback", "onAddToCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 14
            ),
            new ReferenceCallback(
               1, this.viewModel, CollectionDetailFragment.class, "onSizeClickCallback", "onSizeClickCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 15
            ),
            new DispatchingFunctionReference(
               2, this.viewModel, CollectionDetailFragment.class, "onDeleteClick", "onDeleteClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;I)V", 0, 23
            ),
            new ReferenceCallback(
               1, this.viewModel, CollectionDetailFragment.class, "onSimilarProductClick", "onSimilarProductClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 16
            ),
            null,
            new FeedActionReference(0, this.viewModel, CollectionDetailFragment.class, "onSwipeAnimationShown", "onSwipeAnimationShown()V", 0, 17),
            false,
            null
         );
      case 5:
         this.viewModel.getViewModel().handleEvent(ShareLayoutClick.INSTANCE);
         return Unit.INSTANCE;
      default:
         this.viewModel.getViewModel().handleEvent(SelectEvent.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
