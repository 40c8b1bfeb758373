/*
 * Callback that clears the collection detail search field; its classId chooses whether it also
 * asks the view model to refresh. NavigationEventLambda builds id 0 for the no-result popup, and
 * ids 1 and 2 for the character-limit popup.
 */
package app.collection.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearInputLambda implements Function0 {
   public final int classId;
   public final CollectionDetailFragment fragment;

   public ClearInputLambda(CollectionDetailFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   public final Object invoke() {
      switch(this.classId) {
      case 0:
         this.fragment.getBinding().getSearchEditText().setText("");
         return Unit.INSTANCE;
      // Id 1 and the default (id 2 or any other id) act the same way. They clear the text first,
      // then send RefreshEvent(false).
      case 1: {
         CollectionDetailFragment fragment = this.fragment;
         fragment.getBinding().getSearchEditText().setText("");
         fragment.getViewModel().handleEvent(new RefreshEvent(false));
         return Unit.INSTANCE;
      }
      default: {
         CollectionDetailFragment fragment = this.fragment;
         fragment.getBinding().getSearchEditText().setText("");
         fragment.getViewModel().handleEvent(new RefreshEvent(false));
         return Unit.INSTANCE;
      }
      }
   }
}
