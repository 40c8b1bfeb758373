/*
 * Decides, for each list item type, whether two entries are the same item, whether their shown
 * contents match, and what partial-update payload a change carries. DiffUtil calls areItemsTheSame
 * first, areContentsTheSame only for pairs it accepted, and getChangePayload only when those
 * contents then differ. The kind given at construction fixes which model type every cast expects,
 * so an element of another type throws ClassCastException. A comparison lambda passed to the
 * secondary constructor replaces both checks, while payloads still follow kind.
 */
package app.ui.adapter2

import app.checkout.model.CheckoutComponentType
import androidx.recyclerview.widget.DiffUtil
import app.home.component.ComponentKind

/**
 * Diff callbacks for the app's list adapters; [kind] selects the item type.
 */
class ItemDiffCallback<T : Any>(
    private val kind: Int,
) : DiffUtil.ItemCallback<T>() {
    /** The comparison of an adapter that gives its own (the lambda form its callers build), for items and contents alike. */
    private var same: ((T, T) -> Boolean)? = null

    /**
     * Passes kind -1, which the when branches would send to the OrderDetailComponentUiModel case,
     * but same always answers first because its Boolean result is never null; getChangePayload
     * does not read same, so kind -1 falls to the superclass default of null.
     */
    constructor(same: (T, T) -> Boolean) : this(-1) {
        this.same = same
    }

    /**
     * areContentsTheSame compares contents for the item type chosen by kind; any kind above 24, or a negative one,
     * falls to OrderDetailComponentUiModel.
     */
    override fun areContentsTheSame(a: T, b: T): Boolean =
        same?.invoke(a, b) ?: when (kind) {
            0 -> a as com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel == b as com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel
            // Only these four fields count, so a change elsewhere in an LcwComponent does not
            // rebind the row; the items lists compare element by element.
            1 -> {
                val l = a as com.lcw.feature.precheckout.domain.model.LcwComponent
                val r = b as com.lcw.feature.precheckout.domain.model.LcwComponent
                l.mainTitle == r.mainTitle && l.items == r.items && l.canBeCleared == r.canBeCleared && l.typeId == r.typeId
            }
            // Kind 2 items were already matched by whole-object equality, so this title check only
            // sees pairs whose equals returned true.
            2 -> (a as com.lcw.feature.precheckout.domain.model.LcwComponentItem).title == (b as com.lcw.feature.precheckout.domain.model.LcwComponentItem).title
            // As with kind 2, only pairs equal as whole objects reach this optionId check.
            3 -> (a as com.lcw.feature.product.domain.model.product.ProductItemUiModel).optionId == (b as com.lcw.feature.product.domain.model.product.ProductItemUiModel).optionId
            4 -> a as com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOptionSummaryUiModel == b as com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOptionSummaryUiModel
            // Kinds 5 and 6 use equality for both checks, so an edited summary line is not seen as
            // a changed item but as one removed and one inserted.
            5 -> a as com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel == b as com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
            6 -> a as com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryItemUiModel == b as com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryItemUiModel
            7 -> a as com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel == b as com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
            8 -> {
                val l = a as com.lcw.feature.precheckout.domain.model.CategoryComponent
                val r = b as com.lcw.feature.precheckout.domain.model.CategoryComponent
                // Only id, title and imageUrl count; a matching id already made these the same
                // item.
                l.id == r.id && l.title == r.title && l.imageUrl == r.imageUrl
            }
            // Only completeReturnType is compared, on pairs already equal as whole objects.
            9 -> (a as com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CompleteReturnComponentUiModel).completeReturnType == (b as com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CompleteReturnComponentUiModel).completeReturnType
            // Kinds 10 and 20 both compare plain strings, so a changed string shows as a removal
            // plus an insertion, not an update.
            10 -> a as String == b as String
            11 -> {
                val l = a as com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
                val r = b as com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
                // These four fields decide a rebind; a change in products is what getChangePayload
                // turns into a popular-products payload for type 56.
                l.typeId == r.typeId && l.topContents == r.topContents && l.items == r.items && l.products == r.products
            }
            // Kinds 12 to 14 compare one field on pairs that areItemsTheSame already found equal
            // as whole objects.
            12 -> (a as com.lcw.feature.precheckout.domain.model.home.ItemUiModel).title == (b as com.lcw.feature.precheckout.domain.model.home.ItemUiModel).title
            13 -> (a as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel).id == (b as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel).id
            14 -> (a as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel).id == (b as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel).id
            // Kinds 15 to 24 and the fallback compare whole objects here; their item identity
            // comes from the key fields in areItemsTheSame.
            15 -> a as com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel == b as com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
            16 -> a as com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel == b as com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
            17 -> a as com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel == b as com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
            18 -> a as com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel == b as com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
            19 -> a as app.checkout.wishlist2.WishListItemUiModel == b as app.checkout.wishlist2.WishListItemUiModel
            20 -> a as String == b as String
            21 -> a as com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel == b as com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel
            22 -> a as app.addressselect.RadioButtonItem == b as app.addressselect.RadioButtonItem
            23 -> a as com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel == b as com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel
            24 -> a as app.checkout.model.CheckoutUiModel == b as app.checkout.model.CheckoutUiModel
            else -> a as com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel == b as com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
        }

    /**
     * areItemsTheSame matches items by key fields; kinds 2, 3, 9, 12, 13 and 14 instead use whole-object
     * equality, so any field change makes d false for them.
     */
    override fun areItemsTheSame(a: T, b: T): Boolean =
        same?.invoke(a, b) ?: when (kind) {
            // Every pair sharing a componentType counts as the same item, whatever else differs.
            0 -> (a as com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel).componentType == (b as com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel).componentType
            1 -> (a as com.lcw.feature.precheckout.domain.model.LcwComponent).typeId == (b as com.lcw.feature.precheckout.domain.model.LcwComponent).typeId
            2 -> a as com.lcw.feature.precheckout.domain.model.LcwComponentItem == b as com.lcw.feature.precheckout.domain.model.LcwComponentItem
            3 -> a as com.lcw.feature.product.domain.model.product.ProductItemUiModel == b as com.lcw.feature.product.domain.model.product.ProductItemUiModel
            // Matches outfits by the originRetailerSKU of their main option summary.
            4 -> (a as com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOptionSummaryUiModel).mainOptionSummary.originRetailerSKU == (b as com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOptionSummaryUiModel).mainOptionSummary?.originRetailerSKU
            5 -> a as com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel == b as com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
            6 -> a as com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryItemUiModel == b as com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryItemUiModel
            // Cards with equal optionId are one item, and any other difference shows as a content
            // change.
            7 -> (a as com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel).optionId == (b as com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel).optionId
            8 -> (a as com.lcw.feature.precheckout.domain.model.CategoryComponent).id == (b as com.lcw.feature.precheckout.domain.model.CategoryComponent).id
            9 -> a as com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CompleteReturnComponentUiModel == b as com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CompleteReturnComponentUiModel
            10 -> a as String == b as String
            11 -> (a as com.lcw.feature.precheckout.domain.model.home.ComponentUiModel).typeId == (b as com.lcw.feature.precheckout.domain.model.home.ComponentUiModel).typeId
            12 -> a as com.lcw.feature.precheckout.domain.model.home.ItemUiModel == b as com.lcw.feature.precheckout.domain.model.home.ItemUiModel
            13 -> a as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel == b as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
            14 -> a as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel == b as com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
            // Kinds 15 to 18 key on one id field, so an edited collection or favorite with an
            // unchanged id is rebound in place rather than reinserted.
            15 -> (a as com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel).collectionId == (b as com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel).collectionId
            16 -> (a as com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel).optionId == (b as com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel).optionId
            17 -> (a as com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel).id == (b as com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel).id
            18 -> (a as com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel).collectionId == (b as com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel).collectionId
            // Both ids must match; the first cast smart-casts a and b, so optionId is read without
            // another cast. Example: productId 7 with optionId 1 and productId 7 with optionId 2
            // are two different items.
            19 -> (a as app.checkout.wishlist2.WishListItemUiModel).productId == (b as app.checkout.wishlist2.WishListItemUiModel).productId && a.optionId == b.optionId
            20 -> a as String == b as String
            // Confirmation rows of the same orderConfirmationType are one item.
            21 -> (a as com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel).orderConfirmationType == (b as com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel).orderConfirmationType
            22 -> (a as app.addressselect.RadioButtonItem).id == (b as app.addressselect.RadioButtonItem).id
            23 -> (a as com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel).lookId == (b as com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel).lookId
            24 -> (a as app.checkout.model.CheckoutUiModel).checkoutComponentType == (b as app.checkout.model.CheckoutUiModel).checkoutComponentType
            else -> (a as com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel).componentType == (b as com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel).componentType
        }

    // Change payloads for partial rebinds.
    override fun getChangePayload(a: T, b: T): Any? = when (kind) {
        // Runs only for rows already matched by checkoutComponentType, so branching on the old
        // row's type also covers the new one.
        24 -> {
            val l = a as app.checkout.model.CheckoutUiModel
            val r = b as app.checkout.model.CheckoutUiModel
            when (l.checkoutComponentType) {
                // The checkbox test comes first: if isChecked and timeStamp both changed, only
                // PAYLOAD_PERSONAL_NUMBER_CHECKBOX_CHANGED is sent; if neither changed but other
                // fields did, null asks RecyclerView for a full rebind.
                CheckoutComponentType.CHECKOUT_PERSONAL_NUMBER -> when {
                    l.personalNumberUiModel.isChecked != r.personalNumberUiModel.isChecked ->
                        "PAYLOAD_PERSONAL_NUMBER_CHECKBOX_CHANGED"

                    l.personalNumberUiModel.timeStamp != r.personalNumberUiModel.timeStamp ->
                        "PAYLOAD_PERSONAL_NUMBER_RESPONSE_RECEIVED"

                    else -> null
                }

                // A credit card item with the same installment options yields null even when
                // other fields differ (the payload refreshes only the installment spinner).
                CheckoutComponentType.CHECKOUT_CREDIT_CARD ->
                    if (l.creditCardUiModel.installmentList != r.creditCardUiModel.installmentList) "PAYLOAD_INSTALLMENT_CHANGED" else null

                else -> null
            }
        }
        // Home components reach here only when their typeId matched and one of typeId,
        // topContents, items or products differs.
        11 -> {
            val l = a as com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
            val r = b as com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
            val fallbackKind = ComponentKind.UNKNOWN
            // For type 56 a changed product list picks the payload by the new list: an empty new
            // list gives RESEND_POPULAR_PRODUCTS_REQUEST, a non-empty one
            // PAYLOAD_PRODUCTS_CHANGED; changes only in topContents or items give null.
            when {
                // 56: popular products component
                l.typeId == 56L &&
                    l.products != r.products ->
                    if (r.products.isEmpty()) "RESEND_POPULAR_PRODUCTS_REQUEST"
                    else "PAYLOAD_PRODUCTS_CHANGED"

                else -> null
            }
        }
        else -> super.getChangePayload(a, b)
    }
}
