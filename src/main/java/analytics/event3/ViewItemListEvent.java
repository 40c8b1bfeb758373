/*
 * Builds the analytics bundle for a "view_item_list" event from a list of product boxes. toBundle
 * turns each product's event info into one item bundle, in list order. It takes the list id and
 * list name from the last product only. It packs them with a fixed event_action, the product count
 * as "value" and the item bundles. equals and hashCode both depend on the list and the count.
 */
package analytics.event3;

import android.os.Bundle;

import analytics.event4.FirebaseEvent;
import analytics.product.ProductEventBundles;

import kotlin.collections.CollectionsKt;
import app.util.BundleFactory;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel;

import java.util.ArrayList;

import platform.helper.PlatformHelperDelegate;

import kotlin.Pair;

/**
 * Represents the view item list event.
 * productList holds the products shown to the user, productCount is sent as the event value.
 */
public final class ViewItemListEvent implements FirebaseEvent {
    /**
     * Elements are cast to ProductBoxUiModel in toBundle, so an element of any other type throws
     * ClassCastException there.
     */
    public final ArrayList productList;
    public final int productCount;

    public ViewItemListEvent(int productCount, ArrayList productList) {
        this.productList = productList;
        this.productCount = productCount;
    }

    @Override
    public final Bundle toBundle() {
        ArrayList products = this.productList;
        // Presized to the list's size, because collectionSizeOrDefault returns the size for any
        // Collection and uses 10 only for other iterables.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        int size = products.size();
        for (int i = 0; i < size; i++) {
            Object product = products.get(i);
            items.add(ProductEventBundles.buildEventBundleWithDefaultList(((ProductBoxUiModel) product).getProductEventInfo(), null, 2));
        }
        // On an empty list, or when the last product has no event info, itemListId stays null and
        // the pair carries a null value.
        ProductBoxUiModel lastProduct = (ProductBoxUiModel) CollectionsKt.lastOrNull(products);
        ProductEventInfoUiModel eventInfo;
        String itemListId;
        if (lastProduct != null && (eventInfo = lastProduct.getProductEventInfo()) != null) {
            itemListId = eventInfo.getItemListId();
        } else {
            itemListId = null;
        }
        Pair itemListIdPair = new Pair("item_list_id", itemListId);
        String itemListName = null;
        // Looks up the same last element again for the name, with the same null fallbacks as the
        // id above.
        ProductBoxUiModel lastProductForName = (ProductBoxUiModel) CollectionsKt.lastOrNull(products);
        if (lastProductForName != null) {
            ProductEventInfoUiModel nameEventInfo = lastProductForName.getProductEventInfo();
            if (nameEventInfo != null) {
                itemListName = nameEventInfo.getItemListName();
            }
        }
        Pair[] pairs = new Pair[5];
        pairs[0] = itemListIdPair;
        pairs[1] = new Pair("item_list_name", itemListName);
        pairs[2] = new Pair("event_action", "opportune_global");
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        // The value is the stored count, not products.size(): a count of 20 with 5 products still
        // sends 20.
        Integer value = this.productCount;
        pairs[3] = new Pair("value", value);
        pairs[4] = new Pair("items", items);
        return BundleFactory.bundleOf(pairs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ViewItemListEvent) {
                ViewItemListEvent other = (ViewItemListEvent) o;
                // ArrayList.equals compares elements in order, so the same products in a different
                // order are not equal.
                if (productList.equals(other.productList) && productCount == other.productCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String eventName() {
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        return "view_item_list";
    }

    @Override
    public final int hashCode() {
        // The list hash is scaled by 31 before the count is folded in, so list and count both
        // affect the result.
        int result = productList.hashCode() * 31;
        return org.bouncycastle.jcajce.provider.digest.a.c(productCount, result, 31);
    }

    @Override
    public final String toString() {
        return "ViewItemList(productList=" + productList + ", productCount=" + productCount + ", urlPath=null)";
    }
}
