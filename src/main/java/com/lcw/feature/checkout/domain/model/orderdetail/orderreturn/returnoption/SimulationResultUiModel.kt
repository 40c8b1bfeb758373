/*
 * Parcels a list of detail items plus an e-invoice message: the count, each item's fields in list
 * order, then the message. A reader must consume them in exactly that order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcel
import android.os.Parcelable
import parcelable.ModelParcelCreator

data class SimulationResultUiModel(
    val detailItemSOsList: List<DetailItemSOsUiModel>,
    val eInvoiceCustomerMessage: String,

    ) : Parcelable {
    companion object {
        // Shared creator; the index selects the model it builds
        @JvmField
        val CREATOR: Parcelable.Creator<SimulationResultUiModel> = ModelParcelCreator(29)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Without this count a reader could not tell where the item records end.
        dest.writeInt(detailItemSOsList.size)
        detailItemSOsList.iterator().forEach { v ->
            v.writeToParcel(dest, flags)
        }
        dest.writeString(eInvoiceCustomerMessage)
    }
}
