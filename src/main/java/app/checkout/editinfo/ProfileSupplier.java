/*
 * Lazy supplier for EditUserInfoViewModel: index 0 yields geoPhoneSource's value and any other
 * index the user info from userRepository, both read fresh on each invoke.
 */
package app.checkout.editinfo;

import kotlin.jvm.functions.Function0;

public final class ProfileSupplier implements Function0 {

	public final int index;
	public final EditUserInfoViewModel owner;

	public ProfileSupplier(EditUserInfoViewModel editUserInfoViewModel, int i) {
		this.index = i;
		this.owner = editUserInfoViewModel;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return this.owner.geoPhoneSource.get();
			default:
				return this.owner.userRepository.getUserInfo();
		}
	}
}
