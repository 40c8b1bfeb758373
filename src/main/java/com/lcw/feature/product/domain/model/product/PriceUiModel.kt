/*
 * Carries a product's price data for display: formatted price strings alongside raw Double
 * amounts, region and tax identifiers, and two flags. writeToParcel and createFromParcel walk all
 * 14 fields in declaration order. Strings become empty when read as null, Doubles and Longs keep
 * their raw types, and booleans travel as 1 or 0 ints. equals compares the three Double amounts
 * with compareTo and the other fields with !=, and hashCode folds all 14 fields in that same
 * order. Changing a field means updating the constructor, both parcel methods, equals, hashCode
 * and toString together.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * Display values such as firstPrice and price are strings, while the original amounts are Doubles.
 * The two groups are stored independently, and nothing in this class derives one from the other.
 */
class PriceUiModel(
    val discountRatio: String,
    val firstPrice: String,
    val installmentPrice: String,
    val originalInstallmentPrice: Double,
    val originalFirstPrice: Double,
    val originalPrice: Double,
    val regionId: Long,
    val regionTaxId: Long,
    val taxIncluded: Boolean,
    val taxRatio: String,
    val taxTypeId: Long,
    val price: String,
    val firstPreviusPrice: String,
    val isFppVisible: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PriceUiModel> {
        override fun createFromParcel(parcel: Parcel): PriceUiModel? {
            return parcel.run {
                // Read order by type: three strings, three doubles, two longs, a boolean, a
                // string, a long, two strings and a boolean. Any change to writeToParcel must keep
                // this exact sequence, or every later field reads the wrong bytes.
                PriceUiModel(
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readLong(),
                    readLong(),
                    readInt() != 0,
                    readString() ?: "",
                    readLong(),
                    readString() ?: "",
                    readString() ?: "",
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<PriceUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Mirrors the reader field for field.
        dest.apply {
            writeString(discountRatio)
            writeString(firstPrice)
            writeString(installmentPrice)
            writeDouble(originalInstallmentPrice)
            writeDouble(originalFirstPrice)
            writeDouble(originalPrice)
            writeLong(regionId)
            writeLong(regionTaxId)
            // taxIncluded goes out as 1 or 0 between regionTaxId and taxRatio, which is the
            // position createFromParcel expects.
            writeInt(if (taxIncluded) 1 else 0)
            writeString(taxRatio)
            writeLong(taxTypeId)
            writeString(price)
            writeString(firstPreviusPrice)
            // Last field in the parcel, read back with != 0.
            writeInt(if (isFppVisible) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PriceUiModel

        if (discountRatio != other.discountRatio) return false
        if (firstPrice != other.firstPrice) return false
        if (installmentPrice != other.installmentPrice) return false
        // The Double amounts are compared with compareTo rather than !=; a difference in any of
        // the three original amounts makes the prices unequal.
        if (originalInstallmentPrice.compareTo(other.originalInstallmentPrice) != 0) return false
        if (originalFirstPrice.compareTo(other.originalFirstPrice) != 0) return false
        if (originalPrice.compareTo(other.originalPrice) != 0) return false
        if (regionId != other.regionId) return false
        if (regionTaxId != other.regionTaxId) return false
        if (taxIncluded != other.taxIncluded) return false
        if (taxRatio != other.taxRatio) return false
        if (taxTypeId != other.taxTypeId) return false
        if (price != other.price) return false
        if (firstPreviusPrice != other.firstPreviusPrice) return false
        if (isFppVisible != other.isFppVisible) return false

        return true
    }

    /**
     * Folds the 14 fields with multiplier 31 in the same order as equals, using each field's own
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = discountRatio.hashCode()
        result = 31 * result + firstPrice.hashCode()
        result = 31 * result + installmentPrice.hashCode()
        result = 31 * result + originalInstallmentPrice.hashCode()
        result = 31 * result + originalFirstPrice.hashCode()
        result = 31 * result + originalPrice.hashCode()
        result = 31 * result + regionId.hashCode()
        result = 31 * result + regionTaxId.hashCode()
        result = 31 * result + taxIncluded.hashCode()
        result = 31 * result + taxRatio.hashCode()
        result = 31 * result + taxTypeId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + firstPreviusPrice.hashCode()
        result = 31 * result + isFppVisible.hashCode()
        return result
    }

    /**
     * Prints all 14 fields in declaration order.
     */
    override fun toString() =
        "PriceUiModel(" +
                "discountRatio=$discountRatio, " +
                "firstPrice=$firstPrice, " +
                "installmentPrice=$installmentPrice, " +
                "originalInstallmentPrice=$originalInstallmentPrice, " +
                "originalFirstPrice=$originalFirstPrice, " +
                "originalPrice=$originalPrice, " +
                "regionId=$regionId, " +
                "regionTaxId=$regionTaxId, " +
                "taxIncluded=$taxIncluded, " +
                "taxRatio=$taxRatio, " +
                "taxTypeId=$taxTypeId, " +
                "price=$price, " +
                "firstPreviusPrice=$firstPreviusPrice, " +
                "isFppVisible=$isFppVisible" +
                ")"
}
