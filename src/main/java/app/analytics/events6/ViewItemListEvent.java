/*
 * Builds the analytics payload for a shown list of product cards. toBundle turns each card's event
 * info into a nested bundle, takes the list id and name from the first card, and adds the count,
 * while eventName supplies the fixed event name sent with it. Instances are plain values whose
 * equality rests on the product list and the count.
 */
package app.analytics.events6;

import android.os.Bundle;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import app.util.BundleFactory;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel;

import java.util.ArrayList;

import analytics.event4.FirebaseEvent;
import analytics.product.ProductEventBundles;
import platform.helper.PlatformHelperDelegate;

public final class ViewItemListEvent implements FirebaseEvent {
    /**
     * Reported as the bundle's value. It is stored as given and need not match productList's size:
     * a count of 40 with 12 cards gives value 40 and 12 items.
     */
    public final int productCount;
    /**
     * A raw list whose elements must all be ScrollableProductCardUiModel, because toBundle casts
     * each one and any other element throws ClassCastException.
     */
    public final ArrayList productList;

    public ViewItemListEvent(int productCount, ArrayList arrayList) {
        this.productList = arrayList;
        this.productCount = productCount;
    }

    @Override
    public final Bundle toBundle() {
        ArrayList arrayList = this.productList;
        // Presized to the list's size. Each card yields exactly one bundle in list order, so items
        // keeps the same order and count as productList.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object obj : arrayList) {
            arrayList2.add(ProductEventBundles.buildEventBundleWithDefaultList(((ScrollableProductCardUiModel) obj).getProductEventInfo(), null, 2));
        }
        ScrollableProductCardUiModel scrollableProductCardUiModel = (ScrollableProductCardUiModel) CollectionsKt.firstOrNull(arrayList);
        ProductEventInfoUiModel productEventInfo = scrollableProductCardUiModel != null ? scrollableProductCardUiModel.getProductEventInfo() : null;
        String str = null;
        // The id and the name come only from the first card. On an empty list, or when that card
        // has no event info, both are null.
        Pair pair = new Pair("item_list_id", productEventInfo instanceof ProductEventInfoUiModel ? productEventInfo.getItemListId() : null);
        ScrollableProductCardUiModel scrollableProductCardUiModel2 = (ScrollableProductCardUiModel) CollectionsKt.firstOrNull(arrayList);
        if (scrollableProductCardUiModel2 != null && (productEventInfo = scrollableProductCardUiModel2.getProductEventInfo()) != null) {
            str = productEventInfo.getItemListName();
        }
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        return BundleFactory.create(pair, new Pair("item_list_name", str), new Pair("event_action", "opportune_global"), new Pair("value", Integer.valueOf(this.productCount)), new Pair("items", arrayList2));
    }

    @Override
    public final String eventName() {
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        return "view_item_list";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ViewItemListEvent) && this.productList.equals(((ViewItemListEvent) obj).productList) && this.productCount == ((ViewItemListEvent) obj).productCount;
        }
        return true;
    }

    public final int hashCode() {
        return org.bouncycastle.jcajce.provider.digest.a.c(this.productCount, this.productList.hashCode() * 31, 31);
    }

    public final String toString() {
        return "ViewItemList(productList=" + this.productList + ", productCount=" + this.productCount + ", urlPath=null)";
    }
}
