package app.checkout.adapter3;

import app.checkout.listeners.StoreAddressListener;

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel;

import qv0.d0_2;

/**
 * actionId picks the branch: 0 reports the store to the owner's listener, and any other value asks
 * the owner to select it.
 */
public final class CustomerReturnStoreAction implements gw0.a {
    public final int actionId;
    public final StoreAddressAdapter owner;
    public final CustomerReturnStoreAddressUiModel model;

    public CustomerReturnStoreAction(StoreAddressAdapter storeAddressAdapter, CustomerReturnStoreAddressUiModel customerReturnStoreAddressUiModel, int i) {
        this.actionId = i;
        this.owner = storeAddressAdapter;
        this.model = customerReturnStoreAddressUiModel;
    }

    @Override // gw0.a
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                StoreAddressListener storeAddressListener = this.owner.listener;
                CustomerReturnStoreAddressUiModel customerReturnStoreAddressUiModel = this.model;
                // Only the address id and store code reach the listener, not the whole model.
                storeAddressListener.onStoreSelected(customerReturnStoreAddressUiModel.customerReturnStoreAddressId, customerReturnStoreAddressUiModel.storeCode);
                return d0_2.a;
            default:
                // Hands the whole model back to the adapter instead of notifying the listener.
                this.owner.selectStore(this.model);
                return d0_2.a;
        }
    }
}
