/*
 * Function0 callback bound to a PelsaBexFragment in which actionId chooses what invoke does. Ids
 * 0, 4, 5, 6 and any unknown id send one fixed event to the fragment's view model and return Unit.
 * Id 1 dismisses the fragment. Ids 2 and 3 return a new adapter instead of Unit.
 */
package pelsabex;

import app.checkout.adapters.AddressAdapter;
import app.checkout.adapters.ThankYouNoteAdapter;

import app.util4.CryptoHelper;

import kotlin.jvm.functions.Function0;

import com.belrator.android.R;

import kotlin.Unit;

import app.collections.MapBuilder;

public final class AddressInfoAction implements Function0 {

	public final int actionId;
	public final PelsaBexFragment fragment;

	public AddressInfoAction(PelsaBexFragment fragment, int actionId) {
		this.actionId = actionId;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		PelsaBexFragment fragment = this.fragment;
		AddressNoOp none = AddressNoOp.INSTANCE;
		Unit unit = Unit.INSTANCE;
		switch (this.actionId) {
			case 0: {
				CryptoHelper companion = PelsaBexFragment.companion;
				fragment.getViewModel().onEvent(none);
				return unit;
			}
			case 1: {
				CryptoHelper companion = PelsaBexFragment.companion;
				fragment.dismiss();
				return unit;
			}
			case 2: {
				CryptoHelper companion = PelsaBexFragment.companion;
				// Callback index 0 goes to the address adapter and index 1 to the thank-you note
				// adapter.
				PelsaBexCallback callback = new PelsaBexCallback(fragment, 0);
				MapBuilder builder = new MapBuilder();
				// Maps the estimated delivery date key to its label formatted through the
				// wordWithColon resource, with the translated word as the argument.
				builder.put(R.string.estimatedDeliveryDate,
						fragment.getStringResourceManager().getString(R.string.wordWithColon, fragment.getStringResourceManager().getString(R.string.estimatedDeliveryDate))
				);
				MapBuilder map = builder.build();
				return new AddressAdapter(callback, map);
			}
			case 3: {
				CryptoHelper companion = PelsaBexFragment.companion;
				return new ThankYouNoteAdapter(new PelsaBexCallback(fragment, 1));
			}
			case 4: {
				CryptoHelper companion = PelsaBexFragment.companion;
				fragment.getViewModel().onEvent(AddressUpdateEvent.INSTANCE);
				return unit;
			}
			case 5: {
				CryptoHelper companion = PelsaBexFragment.companion;
				fragment.getViewModel().onEvent(AddressDeleteEvent.INSTANCE);
				return unit;
			}
			case 6: {
				CryptoHelper companion = PelsaBexFragment.companion;
				fragment.getViewModel().onEvent(OnAddressInfoClick.INSTANCE);
				return unit;
			}
			// Any id outside 0 to 6 behaves like 0 and sends AddressNoOp.
			default: {
				CryptoHelper companion = PelsaBexFragment.companion;
				fragment.getViewModel().onEvent(none);
				return unit;
			}
		}
	}
}
