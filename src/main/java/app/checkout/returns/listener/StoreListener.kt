package app.checkout.returns.listener

import app.checkout.listeners.StoreAddressListener
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel

/**
 * The return screen's store choice (ReturnOptionFragment implements it): the whole store the list
 * selected, or its return address id and store code; the store list calls both under the name
 * onStoreSelected.
 */
interface StoreListener : StoreAddressListener {
    fun onStoreAddressSelected(store: CustomerReturnStoreAddressUiModel)

    fun onStoreCodeSelected(storeId: Long, storeCode: String)

    fun onStoreSelected(store: CustomerReturnStoreAddressUiModel) = onStoreAddressSelected(store)

    override fun onStoreSelected(storeId: Long, storeCode: String) = onStoreCodeSelected(storeId, storeCode)
}
