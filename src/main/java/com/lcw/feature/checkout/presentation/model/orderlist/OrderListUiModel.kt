/*
 * Bundles one order history page: quick filters, redirect-button messages, a total count, orders
 * and sort options. writeToParcel writes them in declaration order, each list as its size followed
 * by its items. The typed getters expose the same lists under other names, and quickFilters drops
 * any item that is not a QuickFilterUiModel.
 */
package com.lcw.feature.checkout.presentation.model.orderlist

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.UniversalParcelCreator
import com.lcw.feature.component.quickfilter.model.QuickFilterUiModel

data class OrderListUiModel(
    val quickFilterList: List<Parcelable>,
    val redirectButtonMessageList: List<RedirectButtonMessageUiModel>,
    val totalOrderCount: Int,
    val orderList: List<OrderUiModel>,
    val sortList: List<Parcelable>
) : Parcelable {

    /** The lists under the names the order history view model reads them by. */
    val quickFilters: List<QuickFilterUiModel> get() = quickFilterList.filterIsInstance<QuickFilterUiModel>()
    val screenMessages: List<RedirectButtonMessageUiModel> get() = redirectButtonMessageList
    val orders: List<OrderUiModel> get() = orderList

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by its items
        dest.writeInt(quickFilterList.size)
        for (item in quickFilterList) {
            dest.writeParcelable(item, flags)
        }
        dest.writeInt(redirectButtonMessageList.size)
        for (item in redirectButtonMessageList) {
            // Messages and orders write their fields inline with no class tag, unlike the
            // writeParcelable items, so a reader must already know their type.
            item.writeToParcel(dest, flags)
        }
        // This is written separately from orderList.size, so the count can differ from the number
        // of orders parcelled.
        dest.writeInt(totalOrderCount)
        dest.writeInt(orderList.size)
        for (item in orderList) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(sortList.size)
        for (item in sortList) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListUiModel> = UniversalParcelCreator(18)
    }
}
