/*
 * Describes the analytics event sent when a product is added to the wish list. The event's name is
 * a fixed string. Its parameters come from one product-info model: a default product bundle is
 * built first, then list id, list name, price and a fixed action are layered under it. Equality,
 * hash and string form all depend only on that model.
 */
package app.analytics.event2;

import android.os.Bundle;

import analytics.product.ProductEventBundles;
import platform.helper.PlatformHelperDelegate;
import app.util.BundleFactory;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;

import analytics.event4.FirebaseEvent;

import kotlin.Pair;

public final class AddToWishListEvent implements FirebaseEvent {
    /**
     * The only state of the event: it is the source of every bundle value and the sole input to
     * equals and hashCode.
     */
    public final ProductEventInfoUiModel productEventInfo;

    public AddToWishListEvent(ProductEventInfoUiModel productEventInfo) {
        this.productEventInfo = productEventInfo;
    }

    @Override
    public final String eventName() {
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        return "add_to_wishlist";
    }

    @Override
    public final Bundle toBundle() {
        ProductEventInfoUiModel productEventInfoUiModel = this.productEventInfo;
        // Built before the list bundle so it can be merged in afterwards.
        Bundle eventBundle = ProductEventBundles.buildEventBundleWithDefaultList(productEventInfoUiModel, null, 2);
        PlatformHelperDelegate.INSTANCE.isMobilePlatform();
        Bundle eventBundleWithList = BundleFactory.bundleOf(
                new Pair("item_list_id", productEventInfoUiModel.getItemListId()),
                new Pair("item_list_name", productEventInfoUiModel.getItemListName()),
                new Pair("value", productEventInfoUiModel.getPrice()),
                new Pair("event_action", "opportune_global")
        );
        // putAll copies every product-bundle key over the four pairs above, so a key present in
        // both bundles ends up with the product bundle's value.
        eventBundleWithList.putAll(eventBundle);
        return eventBundleWithList;
    }

    @Override
    public final int hashCode() {
        // Hashes only productEventInfo, so two events with equal models fall in the same bucket,
        // as equals requires.
        return ((this.productEventInfo.hashCode() * 31) + 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof AddToWishListEvent)) {
            AddToWishListEvent someEvent2 = (AddToWishListEvent) other;
            return ((this.productEventInfo.equals(someEvent2.productEventInfo)));
        }
        return false;
    }

    @Override
    public final String toString() {
        // urlPath is always printed as null; the class has no such field.
        return "AddToWishList(productEventInfo=" + this.productEventInfo + ", urlPath=null)";
    }
}
