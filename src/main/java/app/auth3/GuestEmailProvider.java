/*
 * Supplies a value read from the AuthViewModel on each call. Kind 0 returns the guest email
 * address from the guest repository, and any other kind returns the device id.
 */
package app.auth3;

import kotlin.jvm.functions.Function0;

public final class GuestEmailProvider implements Function0 {

    public final int kind;
    public final AuthViewModel viewModel;

    public GuestEmailProvider(AuthViewModel authViewModel, int i) {
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.viewModel.guestRepository.getGuestEmailAddress();
            default:
                return this.viewModel.deviceInfoProvider.getDeviceId();
        }
    }
}
