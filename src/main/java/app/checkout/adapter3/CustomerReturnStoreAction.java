/*
 * Packages a click on a return-store row as a Kotlin Function0 that returns Unit. The action id
 * set in the constructor decides whether the store choice goes to the adapter's listener or
 * through the adapter's own selectStore. The adapter and the row model are captured once and read
 * on each call.
 */
package app.checkout.adapter3;

import app.checkout.listeners.StoreAddressListener;

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomerReturnStoreAction implements Function0<Object> {
    public final int actionId;
    public final StoreAddressAdapter owner;
    public final CustomerReturnStoreAddressUiModel model;

    public CustomerReturnStoreAction(StoreAddressAdapter storeAddressAdapter, CustomerReturnStoreAddressUiModel customerReturnStoreAddressUiModel, int i) {
        this.actionId = i;
        this.owner = storeAddressAdapter;
        this.model = customerReturnStoreAddressUiModel;
    }

    @Override
    public final Object invoke() {
        // Id 0 passes the store's address id and store code to the listener; any other id hands
        // the whole model to selectStore.
        switch (this.actionId) {
            case 0:
                StoreAddressListener storeAddressListener = this.owner.listener;
                CustomerReturnStoreAddressUiModel customerReturnStoreAddressUiModel = this.model;
                storeAddressListener.onStoreSelected(customerReturnStoreAddressUiModel.getCustomerReturnStoreAddressId(), customerReturnStoreAddressUiModel.getStoreCode());
                return Unit.INSTANCE;
            default:
                this.owner.selectStore(this.model);
                return Unit.INSTANCE;
        }
    }
}
