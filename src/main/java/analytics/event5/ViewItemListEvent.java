/*
 * Turns a list of product cards into the parameter bundle for a "view_item_list" analytics event.
 * toBundle converts each card's product event info into an item bundle. It takes the list id and
 * name from the first card only, then adds a fixed event action and the stored count as "value".
 * equals and hashCode compare both the list and the count, so two events with equal lists and
 * equal counts match as keys.
 */
package analytics.event5;

import android.os.Bundle;

import app.util.BundleFactory;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel;

import analytics.event4.FirebaseEvent;

import analytics.product.ProductEventBundles;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import platform.helper.PlatformHelperDelegate;

import java.util.ArrayList;

public final class ViewItemListEvent implements FirebaseEvent {
    /**
     * Raw list whose elements must be ScrollableProductCardUiModel; toBundle casts each one and
     * throws ClassCastException on any other element.
     */
    public final ArrayList productList;
    /**
     * Reported as "value" and set apart from the list, so it need not equal the list size: 3 cards
     * with a count of 40 report value 40.
     */
    public final int productCount;

    public ViewItemListEvent(int i, ArrayList productList) {
        this.productList = productList;
        this.productCount = i;
    }

    @Override // analytics.event4.FirebaseEvent
    public final Bundle toBundle() {
        ArrayList arrayList = this.productList;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            // Items keep the list order, and a card whose product event info is null still passes
            // that null on to the bundle builder.
            arrayList2.add(ProductEventBundles.buildEventBundleWithDefaultList(((ScrollableProductCardUiModel) obj).getProductEventInfo(), null, 2));
        }
        // An empty list has no first card, so both the item_list_id and the item_list_name pairs
        // carry null instead of being dropped.
        ScrollableProductCardUiModel scrollableProductCardUiModel = (ScrollableProductCardUiModel) CollectionsKt.firstOrNull(arrayList);
        ProductEventInfoUiModel productEventInfo;
        String itemListId = null;
        if (scrollableProductCardUiModel != null && (productEventInfo = scrollableProductCardUiModel.getProductEventInfo()) != null) {
            itemListId = productEventInfo.getItemListId();
        }
        Pair pair2 = new Pair("item_list_id", itemListId);
        ScrollableProductCardUiModel scrollableProductCardUiModel2 = (ScrollableProductCardUiModel) CollectionsKt.firstOrNull(arrayList);
        String itemListName = null;
        if (scrollableProductCardUiModel2 != null) {
            ProductEventInfoUiModel productEventInfo2 = scrollableProductCardUiModel2.getProductEventInfo();
            if (productEventInfo2 != null) {
                itemListName = productEventInfo2.getItemListName();
            }
        }
        Pair itemListNamePair = new Pair("item_list_name", itemListName);
        // The action value is fixed and never taken from the cards.
        Pair eventActionPair = new Pair("event_action", "opportune_global");
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        return BundleFactory.bundleOf(pair2, itemListNamePair, eventActionPair, new Pair("value", Integer.valueOf(this.productCount)), new Pair("items", arrayList2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ViewItemListEvent) && this.productList.equals(((ViewItemListEvent) obj).productList) && this.productCount == ((ViewItemListEvent) obj).productCount;

        }
        return true;
    }

    @Override // analytics.event4.FirebaseEvent
    public final String eventName() {
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        return "view_item_list";
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.jcajce.provider.digest.a.c(this.productCount, this.productList.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "ViewItemList(productList=" + this.productList + ", productCount=" + this.productCount + ", urlPath=" + ((String) null) + ")";
    }
}
