/*
 * Turns a tap on an address row into an action for the address list screen's view model, as a
 * no-argument callback that returns Unit. Each instance is bound to one adapter, one address and a
 * kind. invoke takes the adapter's listener, casts its host to AddressListFragment and passes the
 * chosen action to that fragment's view model.
 */
package app.address3;

import app.checkout.address5.AddressListFragment;
import app.checkout.address5.EditAddressClick;
import app.checkout.address5.OnDeleteClick;
import app.ui.actions.InfoWindowRenderer;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressEventDispatcher implements Function0<Unit> {
    public final int kind;
    public final AddressListAdapter owner;
    public final AddressUiModel address;

    public AddressEventDispatcher(AddressListAdapter owner, AddressUiModel address, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.address = address;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 sends EditAddressClick with the whole address; every other kind sends
        // OnDeleteClick carrying only the customerAddressId.
        switch (kind) {
            case 0: {
                // The cast requires the listener's host to be an AddressListFragment; any other
                // host throws ClassCastException.
                InfoWindowRenderer listener = owner.getListener();
                ((AddressListFragment) listener.getHost()).getViewModel().onAction(new EditAddressClick(address));
                break;
            }
            default: {
                InfoWindowRenderer listener = owner.getListener();
                long customerAddressId = address.getCustomerAddressId();
                ((AddressListFragment) listener.getHost()).getViewModel().onAction(new OnDeleteClick(customerAddressId));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
