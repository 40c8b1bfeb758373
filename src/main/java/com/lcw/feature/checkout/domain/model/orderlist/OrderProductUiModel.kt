/*
 * Carries one ordered product's ids and image URL as a Parcelable, so it can travel between
 * Android components in a Bundle or Intent. writeToParcel writes the four longs and then the
 * string. The private Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order.
 */
package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcel
import android.os.Parcelable

data class OrderProductUiModel(
    val orderItemId: Long,
    val productId: Long,
    val modelId: Long,
    val optionId: Long,
    val productImageUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderProductUiModel> {
            override fun createFromParcel(source: Parcel): OrderProductUiModel = OrderProductUiModel(source)
            override fun newArray(size: Int): Array<OrderProductUiModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in write order. readString()!! throws if a null string was written.
     */
    private constructor(input: Parcel) : this(
        orderItemId = input.readLong(),
        productId = input.readLong(),
        modelId = input.readLong(),
        optionId = input.readLong(),
        productImageUrl = input.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeLong(orderItemId)
        output.writeLong(productId)
        output.writeLong(modelId)
        output.writeLong(optionId)
        output.writeString(productImageUrl)
    }
}
