/*
 * Callback contract for shipment and return screens. Each method reports one user action or load
 * result: address selection, option toggles, return requests, quantity changes, item clicks and
 * removals, selection changes, QR results, item status, and messages to show.
 */
package app.checkout.events;

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel;

import java.util.List;

public interface ShipmentActionListener {
    void onAddressSelected(long storeId, String storeCode, String name);

    void onOptionToggled(String name, long boxItemPackageData, boolean isChecked);

    void onReturnRequested(long id, long storeId, String storeCode, boolean isExchange);

    void onQuantityChanged(String productId, long storeId, long quantity);

    void onShipmentItemClicked(ShipmentItemUiModel shipmentItemUiModel);

    void onShipmentItemRemoved(ShipmentItemUiModel shipmentItemUiModel);

    void onSelectionChanged(boolean selectAll, long shipmentType, long storeCode);

    void onQrResultReceived(QrResultUiModel result, String actionType);

    /**
     * items is a raw List, so its element type is not checked at compile time.
     */
    void onItemsLoaded(List items);

    void onItemStatusUpdated(String boxItemPackageData, long storeCode, boolean inStock);

    void onItemRemoved(long boxItemPackageData);

    void onMessageShown(String content);
}
