package app.phoneverification;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.reflect.KProperty;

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
      // the phone number, and any other value sends AmountInfoDtoSerializer.
      switch (side) {
         case 0: {
            KProperty[] properties = PhoneVerificationFragment.properties;
            fragment.getViewModel()
                    .onEvent(CardPointInfoSerializer.INSTANCE);
            return Unit.INSTANCE;
         }
         case 1: {
            KProperty[] properties = PhoneVerificationFragment.properties;
            fragment.getViewModel()
                    .onEvent(CardPointInfoSerializer.INSTANCE);
            return Unit.INSTANCE;
         }
         case 2: {
            KProperty[] properties = PhoneVerificationFragment.properties;
            // The event is sent only when the input reports valid. Otherwise nothing is sent and
            // Unit is still returned.
            if (fragment.getBinding().phoneInput.isValid()) {
               PhoneVerificationViewModel viewModel = fragment.getViewModel();
               String phoneNumber = fragment.getBinding().phoneInput.getPhoneNumber();
               String areaCode = fragment.getBinding().phoneInput.getAreaCode();
               // The constructor takes the area code first and the phone number second.
               viewModel.onEvent(new OnPhoneVerification(areaCode, phoneNumber));
            }

            return Unit.INSTANCE;
         }
         default: {
            KProperty[] properties = PhoneVerificationFragment.properties;
            fragment.getViewModel()
                    .onEvent(AmountInfoDtoSerializer.INSTANCE);
            return Unit.INSTANCE;
         }
      }
   }
}
