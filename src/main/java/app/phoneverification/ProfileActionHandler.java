/*
 * Packs four fragment actions into one no-argument function, choosing one by the index i fixed at
 * construction. Each run reads the fragment's current view model and binding, sends at most one
 * event to the view model, and returns Unit.
 */
package app.phoneverification;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ProfileActionHandler implements Function0 {
    public final int i;
    public final PhoneVerificationFragment fragment;

   public ProfileActionHandler(PhoneVerificationFragment fragment, int i) {
      this.i = i;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int side = this.i;
      PhoneVerificationFragment fragment = this.fragment;
      // i picks the action. Cases 0 and 1 send the same CardPointInfoSerializer event, 2 submits
      // the phone number, and any other value sends the back event (PhoneVerificationBackEvent).
      switch (side) {
         case 0: {
            fragment.getViewModel()
                    .onEvent(CardPointInfoSerializer.INSTANCE);
            return Unit.INSTANCE;
         }
         case 1: {
            fragment.getViewModel()
                    .onEvent(CardPointInfoSerializer.INSTANCE);
            return Unit.INSTANCE;
         }
         case 2: {
            // If the field is not valid, nothing is sent and the caller still gets Unit, so it
            // cannot tell the two outcomes apart.
            if (fragment.getBinding().etPhone.isValid()) {
               PhoneVerificationViewModel viewModel = fragment.getViewModel();
               String phoneNumber = fragment.getBinding().etPhone.getPhoneNumber();
               String areaCode = fragment.getBinding().etPhone.getAreaCode();
               // The area code is passed first and the number second, the reverse of the order
               // they are read above.
               viewModel.onEvent(new OnPhoneVerification(areaCode, phoneNumber));
            }

            return Unit.INSTANCE;
         }
         default: {
            fragment.getViewModel()
                    .onEvent(PhoneVerificationBackEvent.INSTANCE);
            return Unit.INSTANCE;
         }
      }
   }
}
