/*
 * Holds the value range and identifiers of one body-size measurement choice as an immutable value
 * that can travel through an Android Parcel. writeToParcel flattens the seven fields in a fixed
 * order that differs from the constructor order, and CREATOR hands reconstruction to a shared
 * ProductParcelCreator chosen by an index. equals, hashCode and toString all cover the same seven
 * fields, so instances with matching values compare equal and hash alike.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class BodySizeSelectorUiModel(
    val maxValue: Int,
    val minValue: Int,
    val productGroupId: Long,
    val productTypePropertyValueId: Long,
    val bodySizeTypeId: String,
    val bodySizeTypeName: String,
    val unit: String
) : Parcelable {
    /**
     * No-argument form sets every numeric field to -1 and every string to an empty value, giving a
     * placeholder instance for callers that have no data.
     */
    constructor() : this(-1, -1, -1, -1, "", "", "")

    override fun describeContents(): Int =0

    /**
     * Parcel values carry no names, so the reader must take them back in exactly this order and
     * with these types: Long, String, String, Int, Int, Long, String. Reordering or inserting a
     * write here breaks reading unless the reading side changes with it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productGroupId)
        dest.writeString(bodySizeTypeId)
        dest.writeString(bodySizeTypeName)
        dest.writeInt(maxValue)
        dest.writeInt(minValue)
        dest.writeLong(productTypePropertyValueId)
        dest.writeString(unit)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BodySizeSelectorUiModel> = ProductParcelCreator(4)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BodySizeSelectorUiModel) return false

        if (productGroupId != other.productGroupId) return false
        if (bodySizeTypeId != other.bodySizeTypeId) return false
        if (bodySizeTypeName != other.bodySizeTypeName) return false
        if (maxValue != other.maxValue) return false
        if (minValue != other.minValue) return false
        if (productTypePropertyValueId != other.productTypePropertyValueId) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productGroupId.hashCode()
        result = 31 * result + bodySizeTypeId.hashCode()
        result = 31 * result + bodySizeTypeName.hashCode()
        // Int fields join the hash as their raw value, for example a running result of 10 with
        // maxValue 5 becomes 31*10+5 = 315.
        result = 31 * result +maxValue
        result = 31 * result +minValue
        result = 31 * result + productTypePropertyValueId.hashCode()
        result = 31 * result +unit.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BodySizeSelectorUiModel(")
            append("productGroupId=${this@BodySizeSelectorUiModel.productGroupId}, ")
            append("bodySizeTypeId=${this@BodySizeSelectorUiModel.bodySizeTypeId}, ")
            append("bodySizeTypeName=${this@BodySizeSelectorUiModel.bodySizeTypeName}, ")
            append("maxValue=${this@BodySizeSelectorUiModel.maxValue}, ")
            append("minValue=${this@BodySizeSelectorUiModel.minValue}, ")
            append("productTypePropertyValueId=${this@BodySizeSelectorUiModel.productTypePropertyValueId}, ")
            append("unit=${this@BodySizeSelectorUiModel.unit}")
            append(")")
        }
    }
}
