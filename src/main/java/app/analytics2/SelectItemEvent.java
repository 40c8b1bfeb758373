/*
 * Builds the "select_item" analytics event for one product. toBundle starts a bundle with the item
 * list id, the item list name and a fixed event_action. It then merges in the product bundle from
 * ProductEventBundles, so keys that appear in both take that bundle's values. Equality and hashing
 * rest on the product info alone.
 */
package app.analytics2;

import android.os.Bundle;

import analytics.event4.FirebaseEvent;
import analytics.product.ProductEventBundles;

import app.util.BundleFactory;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;

import kotlin.Pair;

import platform.helper.PlatformHelperDelegate;

public final class SelectItemEvent implements FirebaseEvent {
    public final ProductEventInfoUiModel productEventInfo;

    public SelectItemEvent(ProductEventInfoUiModel productEventInfoUiModel) {
        this.productEventInfo = productEventInfoUiModel;
    }

    public final String eventName() {
        // The returned value is not used, so the event name does not depend on the platform.
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        StringBuilder sb = new StringBuilder();
        sb.append("select_item");
        return sb.toString();
    }

    public final Bundle toBundle() {
        ProductEventInfoUiModel productEventInfoUiModel = this.productEventInfo;
        Bundle buildEventBundleWithDefaultList$default = ProductEventBundles.buildEventBundleWithDefaultList(productEventInfoUiModel, null, 0);
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair("item_list_id", productEventInfoUiModel.getItemListId());
        pairArr[1] = new Pair("item_list_name", productEventInfoUiModel.getItemListName());
        pairArr[2] = new Pair("event_action", "opportune_global");
        Bundle createBundle = BundleFactory.createBundle(pairArr);
        // This merge runs after the three pairs are set, so a product bundle key named
        // item_list_id, item_list_name or event_action replaces the value set here.
        createBundle.putAll(buildEventBundleWithDefaultList$default);
        return createBundle;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectItemEvent) {
                SelectItemEvent selectItemEvent = (SelectItemEvent) obj;
                if (this.productEventInfo.equals(selectItemEvent.productEventInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 961 is 31 squared. The product info hash is the only input, so equal events get equal
        // hashes.
        return this.productEventInfo.hashCode() * 961;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelectItem(productEventInfo=");
        sb.append(this.productEventInfo);
        sb.append(", customItemListName=");
        // Both extra labels always print "null", because the class holds no such fields.
        sb.append((String) null);
        sb.append(", urlPath=");
        sb.append((String) null);
        sb.append(')');
        return sb.toString();
    }
}
