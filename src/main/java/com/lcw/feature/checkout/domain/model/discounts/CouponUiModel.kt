/*
 * Holds one coupon's texts, dates, flag and ids for display, and lets it move between Android
 * components as a Parcelable. Equality, hashing and toString cover all fifteen constructor values.
 * The derived getters only re-expose campaignName, couponStatus and deepLinkButtonTitle, or pieces
 * of endDate. writeToParcel and CREATOR.createFromParcel are a pair that must write and read the
 * same values in the same order, and MyDiscountsUiModel nests coupons in its own parcel through
 * exactly this pair.
 */
package com.lcw.feature.checkout.domain.model.discounts

import android.os.Parcel
import android.os.Parcelable

class CouponUiModel(
    val campaignName: String,
    val couponCode: String,
    val startDate: String,
    val endDate: String,
    val description: String,
    val couponStatus: String,
    val status: Int,
    val productListURL: String,
    val isAutomated: Boolean,
    val genderId: Long,
    val productGroupId: Long,
    val categoryId: Long,
    val tagPage: String,
    val deepLinkURL: String,
    val deepLinkButtonTitle: String
) : Parcelable {

    /** The coupon row's texts, under the names CouponAdapter reads them by. */
    val title: String get() = campaignName
    val statusText: String get() = couponStatus
    val viewProductsText: String get() = deepLinkButtonTitle

    /** The end date's day and its time of day, as "31.12.2025 23:59" holds them. */
    val expirationDate: String get() = endDate.substringBefore(' ')
    /**
     * Because substringAfter is given an empty default, an endDate with no space yields an empty
     * time while expirationDate returns the whole string. With several spaces, the time keeps
     * everything after the first one.
     */
    val expirationTime: String get() = endDate.substringAfter(' ', "")

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is CouponUiModel -> return false
            else -> {
                // Every one of the fifteen stored values must match. The getters derived from them
                // need no check of their own.
                return this.campaignName == other.campaignName
                        && this.couponCode == other.couponCode
                        && this.startDate == other.startDate
                        && this.endDate == other.endDate
                        && this.description == other.description
                        && this.couponStatus == other.couponStatus
                        && this.status == other.status
                        && this.productListURL == other.productListURL
                        && this.isAutomated == other.isAutomated
                        && this.genderId == other.genderId
                        && this.productGroupId == other.productGroupId
                        && this.categoryId == other.categoryId
                        && this.tagPage == other.tagPage
                        && this.deepLinkURL == other.deepLinkURL
                        && this.deepLinkButtonTitle == other.deepLinkButtonTitle
            }
        }
    }

    override fun hashCode(): Int {
        // Combines the same fifteen values that equals compares, multiplying by 31 before adding
        // each one, so equal coupons hash alike. The Int arithmetic wraps silently on overflow,
        // and status is added as its own Int value.
        var result = campaignName.hashCode()
        result = 31 * result + couponCode.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + couponStatus.hashCode()
        result = 31 * result + status
        result = 31 * result + productListURL.hashCode()
        result = 31 * result + isAutomated.hashCode()
        result = 31 * result + genderId.hashCode()
        result = 31 * result + productGroupId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + tagPage.hashCode()
        result = 31 * result + deepLinkURL.hashCode()
        result = 31 * result + deepLinkButtonTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponUiModel(campaignName=$campaignName, couponCode=$couponCode, startDate=$startDate, endDate=$endDate, description=$description, couponStatus=$couponStatus, status=$status, productListURL=$productListURL, isAutomated=$isAutomated, genderId=$genderId, productGroupId=$productGroupId, categoryId=$categoryId, tagPage=$tagPage, deepLinkURL=$deepLinkURL, deepLinkButtonTitle=$deepLinkButtonTitle)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(campaignName)
            writeString(couponCode)
            writeString(startDate)
            writeString(endDate)
            writeString(description)
            writeString(couponStatus)
            writeInt(status)
            writeString(productListURL)
            // The flag is stored as an Int, 1 or 0, and createFromParcel reads only 1 back as
            // true, so any other stored number would come back false.
            writeInt(if (isAutomated) 1 else 0)
            writeLong(genderId)
            writeLong(productGroupId)
            writeLong(categoryId)
            writeString(tagPage)
            writeString(deepLinkURL)
            writeString(deepLinkButtonTitle)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponUiModel> = object : Parcelable.Creator<CouponUiModel> {
            override fun createFromParcel(parcel: Parcel): CouponUiModel = parcel.run {
                // Kotlin evaluates arguments left to right, so these reads follow writeToParcel's
                // order field by field, and a shifted order would put values into the wrong
                // fields. A string read back as null makes its !! throw a NullPointerException.
                CouponUiModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readInt() == 1,
                    this.readLong(),
                    this.readLong(),
                    this.readLong(),
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CouponUiModel?> = arrayOfNulls(size)
        }
    }
}
