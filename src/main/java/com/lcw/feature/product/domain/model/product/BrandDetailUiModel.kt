/*
 * Represents a single property and value pair, with ids and display names, as a parcelable value
 * object. writeToParcel emits propertyId, propertyName, propertyNameEn, then propertyValue before
 * propertyValueId, which is not the constructor order. The reading side must follow the write
 * order rather than the parameter list. equals, hashCode and toString use the same five fields.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class BrandDetailUiModel(
    val propertyId: Long,
    val propertyName: String,
    val propertyNameEn: String,
    val propertyValueId: Long,
    val propertyValue: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Types on the wire are Long, String, String, String, Long. Swapping the last two writes would
     * make a reader that follows this order misread the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(propertyId)
        dest.writeString(propertyName)
        dest.writeString(propertyNameEn)
        dest.writeString(propertyValue)
        dest.writeLong(propertyValueId)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BrandDetailUiModel> = ProductParcelCreator(7)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BrandDetailUiModel) return false

        if (propertyId != other.propertyId) return false
        if (propertyName != other.propertyName) return false
        if (propertyNameEn != other.propertyNameEn) return false
        if (propertyValue != other.propertyValue) return false
        if (propertyValueId != other.propertyValueId) return false
        return true
    }

    /**
     * Long.hashCode folds the 64-bit value into 32 bits by xoring its high and low halves, so
     * small non-negative ids hash to themselves. For example, propertyId 7 starts the result at 7.
     */
    override fun hashCode(): Int {
        var result = propertyId.hashCode()
        result = 31 * result + propertyName.hashCode()
        result = 31 * result + propertyNameEn.hashCode()
        result = 31 * result +propertyValue.hashCode()
        result = 31 * result +propertyValueId.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BrandDetailUiModel(")
            append("propertyId=${this@BrandDetailUiModel.propertyId}, ")
            append("propertyName=${this@BrandDetailUiModel.propertyName}, ")
            append("propertyNameEn=${this@BrandDetailUiModel.propertyNameEn}, ")
            append("propertyValue=${this@BrandDetailUiModel.propertyValue}, ")
            append("propertyValueId=${this@BrandDetailUiModel.propertyValueId}")
            append(")")
        }
    }
}
