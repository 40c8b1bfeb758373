/*
 * Holds the stock-warning texts, two flags, per-item stock details and product ids, and moves them
 * through a Parcel. The no-argument constructor gives an empty instance with blank texts, false
 * flags and empty lists. writeToParcel and CREATOR.createFromParcel share one sequence: four
 * strings, a flag, two counted lists, then a flag. Any change must be made in both.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable

data class StockMessageUiModel(
    val headerText: String,
    val headerDetailText: String,
    val infoText: String,
    val infoHTMLText: String,
    val alertInStock: Boolean,
    val stockDetails: ArrayList<com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel>,
    val productIds: ArrayList<Int>,
    val isAnyItemLeft: Boolean,
) : Parcelable {
    /**
     * Each call builds new empty lists, so filling one default instance's lists leaves every other
     * default instance untouched.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        false,
        arrayListOf(),
        arrayListOf(),
        false,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(headerDetailText)
        parcel.writeString(infoText)
        parcel.writeString(infoHTMLText)
        parcel.writeInt(if (alertInStock) 1 else 0)
        parcel.writeInt(stockDetails.size)
        // Unlike the inline loops in the other models, writeParcelable records each entry's class
        // name with its content. The reader resolves that name through the StockDetailsUiModel
        // class loader.
        stockDetails.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(productIds.size)
        productIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (isAnyItemLeft) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockMessageUiModel> = object : Parcelable.Creator<StockMessageUiModel> {
            override fun createFromParcel(parcel: Parcel): StockMessageUiModel =
                StockMessageUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() == 1,
                    ArrayList<com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel>().apply {
                        repeat(parcel.readInt()) {
                            // The !! holds because the writer only stores elements of a list typed
                            // as non-null.
                            add(
                                parcel.readParcelable(
                                    com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel::class.java.classLoader
                                )!!
                            )
                        }
                    },
                    ArrayList<Int>().apply {
                        repeat(parcel.readInt()) { add(parcel.readInt()) }
                    },
                    parcel.readInt() == 1,
                )

            override fun newArray(size: Int): Array<StockMessageUiModel?> = arrayOfNulls(size)
        }
    }
}
