/*
 * Closes a BarcodeNotFoundFragment by running its onDismiss callback and then dismissing it.
 */
package app.barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
   public final int index;
   public final BarcodeNotFoundFragment injector;

   public DismissDialogAction(BarcodeNotFoundFragment injector, int index) {
      this.index = index;
      this.injector = injector;
   }

   @Override
   public final Object invoke() {
      // Every index takes the same path, so the value passed in never changes the result;
      // onDismiss is always invoked before dismiss.
      switch(this.index) {
         case 0:
            BarcodeNotFoundFragment dialog = this.injector;
            dialog.onDismiss.invoke();
            dialog.dismiss();
            return Unit.INSTANCE;
         default:
            BarcodeNotFoundFragment target = this.injector;
            target.onDismiss.invoke();
            target.dismiss();
            return Unit.INSTANCE;
      }
   }
}
