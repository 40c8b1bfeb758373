/*
 * Turns a ProductEventInfoUiModel into Android Bundles of analytics item fields: ids, names, five
 * category levels, variant, brand, price, quantity, coupon, discount, index, list name and id,
 * affiliation, location and dimension1 through dimension20. buildEventBundle is the core mapping
 * and lets a caller replace the model's list name and list id. buildEventBundleWithDefaultList and
 * the two extension functions at the end all delegate to it. buildItemsBundle repeats the same key
 * mapping for several products without overrides and nests the per-product bundles in a list under
 * "items". All bundle construction goes through BundleFactory.fromPairs.
 */
package analytics.product

import android.os.Bundle

import app.util.BundleFactory

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

import platform.helper.PlatformHelperDelegate

object ProductEventBundles {
    /**
     * Build an analytics event bundle using a product event info model
     */
    @JvmStatic
    fun buildEventBundle(
        productEventInfo: ProductEventInfoUiModel,
        customItemListName: String? = null,
        customItemListId: String? = null
    ): Bundle {
        // isMobilePlatform() is called once for each of the marked fields; its result is not used
        return BundleFactory.fromPairs(
            "item_id" to productEventInfo.itemId,
            "item_name" to productEventInfo.itemName,
            "item_category" to productEventInfo.itemCategory,
            "item_category2" to productEventInfo.itemCategory2.also { PlatformHelperDelegate.isMobilePlatform() },
            "item_category3" to productEventInfo.itemCategory3.also { PlatformHelperDelegate.isMobilePlatform() },
            "item_category4" to productEventInfo.itemCategory4.also { PlatformHelperDelegate.isMobilePlatform() },
            "item_category5" to productEventInfo.itemCategory5.also { PlatformHelperDelegate.isMobilePlatform() },
            "item_variant" to productEventInfo.itemVariant.also { PlatformHelperDelegate.isMobilePlatform() },
            "item_brand" to productEventInfo.itemBrand.also { PlatformHelperDelegate.isMobilePlatform() },
            "price" to productEventInfo.price.also { PlatformHelperDelegate.isMobilePlatform() },
            "quantity" to productEventInfo.quantity.also { PlatformHelperDelegate.isMobilePlatform() },
            "coupon" to productEventInfo.coupon.also { PlatformHelperDelegate.isMobilePlatform() },
            "discount" to productEventInfo.discount.also { PlatformHelperDelegate.isMobilePlatform() },
            "index" to productEventInfo.index.also { PlatformHelperDelegate.isMobilePlatform() },
            "item_list_name" to (customItemListName ?: productEventInfo.itemListName),
            "item_list_id" to (customItemListId ?: productEventInfo.itemListId),
            "affiliation" to productEventInfo.affiliation.also { PlatformHelperDelegate.isMobilePlatform() },
            "location_id" to productEventInfo.locationId.also { PlatformHelperDelegate.isMobilePlatform() },
            "dimension1" to productEventInfo.dimension1,
            "dimension2" to productEventInfo.dimension2,
            "dimension3" to productEventInfo.dimension3,
            "dimension4" to productEventInfo.dimension4,
            "dimension5" to productEventInfo.dimension5,
            "dimension6" to productEventInfo.dimension6,
            "dimension7" to productEventInfo.dimension7,
            "dimension8" to productEventInfo.dimension8,
            "dimension9" to productEventInfo.dimension9,
            "dimension10" to productEventInfo.dimension10,
            "dimension11" to productEventInfo.dimension11,
            "dimension12" to productEventInfo.dimension12,
            "dimension13" to productEventInfo.dimension13,
            "dimension14" to productEventInfo.dimension14,
            "dimension15" to productEventInfo.dimension15,
            "dimension16" to productEventInfo.dimension16,
            "dimension17" to productEventInfo.dimension17,
            "dimension18" to productEventInfo.dimension18,
            "dimension19" to productEventInfo.dimension19,
            "dimension20" to productEventInfo.dimension20,
        )
    }

    /**
     * Never forwards a custom list id. item_list_id therefore always comes from
     * productEventInfo.itemListId. Only the list name can be overridden, and the flags can turn
     * that override off.
     */
    @JvmStatic
    fun buildEventBundleWithDefaultList(
        productEventInfo: ProductEventInfoUiModel,
        customItemListName: String? = null,
        /**
         * Passes no list name if the 2 bit is set
         */
        flags: Int = 0
    ): Bundle {
        // Only the 2 bit is tested, and other bits are ignored. With flags = 2 or 3, (flags and 2)
        // is 2, so null is passed and item_list_name falls back to the model's itemListName. With
        // flags = 0 or 1 the result is 0, so customItemListName is passed; if that is null, the ?:
        // in buildEventBundle falls back to the model's value anyway.
        return buildEventBundle(
            productEventInfo,
            if ((flags and 2) != 0) null else customItemListName,
            null
        )
    }

    /**
     * Unlike buildEventBundle, this takes no list name or id overrides, so each product keeps its
     * own itemListName and itemListId. An empty input still returns a bundle, with "items" mapped
     * to an empty list.
     */
    @JvmStatic
    fun buildItemsBundle(infoModels: ArrayList<ProductEventInfoUiModel>): Bundle {
        // Presized to the input count because exactly one bundle is added per product.
        val itemsBundle: MutableList<Bundle?> = ArrayList(
            infoModels.size
        )
        // The keys here duplicate those in buildEventBundle one for one. A key added, renamed or
        // removed in one method has to be changed in the other, or single-item and multi-item
        // events will disagree. Input order is kept in the resulting list.
        for (i in infoModels) {
            // isMobilePlatform() is called once for each of the marked fields; its result is not used
            itemsBundle.add(
                BundleFactory.fromPairs(
                    "item_id" to i.itemId,
                    "item_name" to i.itemName,
                    "item_category" to i.itemCategory,
                    "item_category2" to i.itemCategory2.also { PlatformHelperDelegate.isMobilePlatform() },
                    "item_category3" to i.itemCategory3.also { PlatformHelperDelegate.isMobilePlatform() },
                    "item_category4" to i.itemCategory4.also { PlatformHelperDelegate.isMobilePlatform() },
                    "item_category5" to i.itemCategory5.also { PlatformHelperDelegate.isMobilePlatform() },
                    "item_variant" to i.itemVariant.also { PlatformHelperDelegate.isMobilePlatform() },
                    "item_brand" to i.itemBrand.also { PlatformHelperDelegate.isMobilePlatform() },
                    "price" to i.price.also { PlatformHelperDelegate.isMobilePlatform() },
                    "quantity" to i.quantity.also { PlatformHelperDelegate.isMobilePlatform() },
                    "coupon" to i.coupon.also { PlatformHelperDelegate.isMobilePlatform() },
                    "discount" to i.discount.also { PlatformHelperDelegate.isMobilePlatform() },
                    "index" to i.index.also { PlatformHelperDelegate.isMobilePlatform() },
                    "item_list_name" to i.itemListName,
                    "item_list_id" to i.itemListId,
                    "affiliation" to i.affiliation.also { PlatformHelperDelegate.isMobilePlatform() },
                    "location_id" to i.locationId.also { PlatformHelperDelegate.isMobilePlatform() },
                    "dimension1" to i.dimension1,
                    "dimension2" to i.dimension2,
                    "dimension3" to i.dimension3,
                    "dimension4" to i.dimension4,
                    "dimension5" to i.dimension5,
                    "dimension6" to i.dimension6,
                    "dimension7" to i.dimension7,
                    "dimension8" to i.dimension8,
                    "dimension9" to i.dimension9,
                    "dimension10" to i.dimension10,
                    "dimension11" to i.dimension11,
                    "dimension12" to i.dimension12,
                    "dimension13" to i.dimension13,
                    "dimension14" to i.dimension14,
                    "dimension15" to i.dimension15,
                    "dimension16" to i.dimension16,
                    "dimension17" to i.dimension17,
                    "dimension18" to i.dimension18,
                    "dimension19" to i.dimension19,
                    "dimension20" to i.dimension20,
                )
            )
        }
        // ArrayList(itemsBundle) copies the entries into a new list, so the returned bundle does
        // not share the working list built above.
        return BundleFactory.fromPairs(
            "items" to ArrayList(itemsBundle)
        )
    }
}

/** [ProductEventBundles.buildEventBundle] on the product itself, under the argument names its event callers use. */
fun ProductEventInfoUiModel.buildEventBundle(itemListName: String? = null, itemListId: String? = null): Bundle =
    ProductEventBundles.buildEventBundle(this, itemListName, itemListId)

/** The product's item bundle with the screen's own list name, where one is given. */
fun ProductEventInfoUiModel.toItemBundle(customItemListName: String?): Bundle =
    ProductEventBundles.buildEventBundle(this, customItemListName)
