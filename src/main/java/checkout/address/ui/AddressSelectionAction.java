/*
 * Zero-argument callback bound to an AddressViewModel. Variant 0 passes the view model's
 * addressRulesUseCase and address to AddressFormState.copy$default, and any other variant asks the
 * dispatcher provider to resolve the address. In both cases the address is passed only when its
 * customerAddressId is positive; otherwise null is passed.
 */
package checkout.address.ui;

import app.addressform.AddressFormState;
import kotlin.jvm.functions.Function0;

public final class AddressSelectionAction implements Function0 {

  public final int variant;

  public final AddressViewModel owner;

  public AddressSelectionAction(AddressViewModel owner, int i) {
    this.variant = i;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        AddressViewModel formViewModel = this.owner;
        return AddressFormState.copy$default(
            formViewModel.addressRulesUseCase,
            formViewModel.address.customerAddressId > 0 ? formViewModel.address : null,
            false,
            null,
            null,
            30);
      default:
        AddressViewModel dispatchViewModel = this.owner;
        return dispatchViewModel.dispatcherProvider.resolveAddress(
            dispatchViewModel.address.customerAddressId > 0
                ? dispatchViewModel.address
                : null);
    }
  }
}
