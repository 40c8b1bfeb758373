/*
 * Carries one product option for the UI and moves it across Android Parcel boundaries through
 * hand-written serialization. writeToParcel emits the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must be
 * changed together: one misplaced read shifts every read after it. Nested models are written
 * through their own writeToParcel and rebuilt through their own creators, found either with
 * parcelize's parcelableCreator or through the model's CREATOR. equals and hashCode both cover all
 * 25 properties.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.model.OptionCareInstructionsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import kotlinx.parcelize.parcelableCreator

/**
 * Only badgeList, tulparBadgeList, optionMannequinInfo and discountInfo are nullable. Each of
 * those is preceded in the parcel by a presence flag, while the other lists and nested models are
 * written without one.
 */
class OptionUiModel(
    val iconImage: String,
    val otherIconImage: String,
    val isExhausted: Boolean,
    val stockAlertText: String,
    val badgeList: List<BadgeTagUiModel>?,
    val tulparBadgeList: List<TulparBadgeUiModel>?,
    val isSelected: Boolean,
    val name: String,
    val optionId: Long,
    val optionRef: Long,
    val optionMannequinInfo: OptionMannequinInfoUiModel?,
    val discountInfo: DiscountInfoUiModel?,
    val optionChildMannequinInfo: OptionChildMannequinInfoUiModel,
    val optionPlusMannequinInfo: OptionPlusMannequinInfoUiModel,
    val percentDiscountInfo: PercentDiscountInfoUiModel,
    val optionDescriptionList: List<OptionDescriptionUiModel>,
    val isActiveSeason: Boolean,
    val isCommentFieldActive: Boolean,
    val color: String,
    val lowestPriceInLastMonth: Double,
    val amountInfoUiModel: AmountInfoUiModel,
    val productEventInfo: ProductEventInfoUiModel,
    val optionCareInstructionsUiModelList: List<OptionCareInstructionsUiModel>,
    val optionCareInstructionsTitle: String,
    val optionCareInstructionsUrl: String
) : Parcelable {

    /**
     * Builds a placeholder option with empty strings, false flags, -1 for optionId and optionRef,
     * zero amounts and default nested models. Both badge lists start as empty lists rather than
     * null, so a placeholder writes presence flag 1 and size 0 for each of them, and it compares
     * unequal to an option whose badge lists are null.
     */
    constructor() : this("", "", false, "", arrayListOf(), arrayListOf(), false, "", -1L, -1L,
        OptionMannequinInfoUiModel("", "", "", "", 0.0, "", ""), DiscountInfoUiModel(),
        OptionChildMannequinInfoUiModel(false, -1L, -1, -1L, -1L, "", "", -1, "", "", ""),
        OptionPlusMannequinInfoUiModel("", "", "", "", "", "", 0.0),
        PercentDiscountInfoUiModel(), arrayListOf(), false, false, "", 0.0, AmountInfoUiModel(), ProductEventInfoUiModel(), arrayListOf(), "", "")

    /**
     * Creator used to rebuild options from a parcel; createFromParcel must mirror writeToParcel
     * field for field.
     */
    companion object CREATOR : Parcelable.Creator<OptionUiModel> {
        override fun createFromParcel(parcel: Parcel): OptionUiModel {
            // Constructor arguments are evaluated left to right, so the order of these reads is
            // the parcel layout. Each readString falls back to an empty string when the parcel
            // holds null, and booleans are read as ints where any non-zero value means true.
            return parcel.run {
                OptionUiModel(
                    readString() ?: "",
                    readString() ?: "",
                    readInt() != 0,
                    readString() ?: "",
                    if (readInt() == 0) null else ArrayList<BadgeTagUiModel>().apply {
                        // Reached only when the presence flag is non-zero, and the next int is the
                        // element count. For example, a list written as 1, 2 and then two badges
                        // comes back as a two-element list, while a lone 0 gives null and no count
                        // is read.
                        repeat(readInt()) {
                            // Inside apply, plain this is the list being filled, so this@run names
                            // the parcel. An element whose creator returns null is not added, so
                            // the list can come out shorter than the count that was written.
                            parcelableCreator<BadgeTagUiModel>().createFromParcel(this@run)?.let { add(it) }
                        }
                    },
                    if (readInt() == 0) null else ArrayList<TulparBadgeUiModel>().apply {
                        repeat(readInt()) {
                            TulparBadgeUiModel.CREATOR.createFromParcel(this@run)?.let { add(it) }
                        }
                    },
                    readInt() != 0,
                    readString() ?: "",
                    readLong(),
                    readLong(),
                    if (readInt() == 0) null else parcelableCreator<OptionMannequinInfoUiModel>().createFromParcel(this),
                    if (readInt() == 0) null else DiscountInfoUiModel.CREATOR.createFromParcel(this),
                    parcelableCreator<OptionChildMannequinInfoUiModel>().createFromParcel(this),
                    parcelableCreator<OptionPlusMannequinInfoUiModel>().createFromParcel(this),
                    PercentDiscountInfoUiModel.CREATOR.createFromParcel(this),
                    arrayListOf<OptionDescriptionUiModel>().apply {
                        // optionDescriptionList is non-nullable, so no presence flag comes before
                        // the count; an empty list is simply a count of 0.
                        repeat(readInt()) {
                            parcelableCreator<OptionDescriptionUiModel>().createFromParcel(this@run)?.let { add(it) }
                        }
                    },
                    readInt() != 0,
                    readInt() != 0,
                    readString() ?: "",
                    readDouble(),
                    parcelableCreator<AmountInfoUiModel>().createFromParcel(this),
                    parcelableCreator<ProductEventInfoUiModel>().createFromParcel(this),
                    arrayListOf<OptionCareInstructionsUiModel>().apply {
                        // Same count-then-elements layout as optionDescriptionList; the two
                        // strings read after this list are the last fields in the parcel.
                        repeat(readInt()) {
                            OptionCareInstructionsUiModel.CREATOR.createFromParcel(this@run)?.let { add(it) }
                        }
                    },
                    readString() ?: "",
                    readString() ?: ""
                )
            }
        }

        // Returns an array of the requested size filled with nulls, for when arrays of this type
        // are read from a parcel.
        override fun newArray(size: Int): Array<OptionUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that the parcel content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the same order that createFromParcel reads. flags is passed unchanged to every
     * nested writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(iconImage)
            writeString(otherIconImage)
            // Booleans are written as 1 or 0 ints because the reader turns them back with != 0.
            writeInt(if (isExhausted) 1 else 0)
            writeString(stockAlertText)

            // Presence flag: a lone 0 for null, or 1 followed by the size and each element's
            // fields, even when the list is empty. This keeps null and empty distinct after a
            // round trip.
            if (badgeList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(badgeList.size)
                badgeList.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            if (tulparBadgeList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(tulparBadgeList.size)
                tulparBadgeList.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            writeInt(if (isSelected) 1 else 0)
            writeString(name)
            writeLong(optionId)
            writeLong(optionRef)

            // Nullable nested models use the same flag without a size: 0 for null, or 1 followed
            // by the model's own fields.
            if (optionMannequinInfo == null)
                writeInt(0)
            else {
                writeInt(1)
                optionMannequinInfo.writeToParcel(this, flags)
            }

            if (discountInfo == null)
                writeInt(0)
            else {
                writeInt(1)
                discountInfo.writeToParcel(this, flags)
            }

            // These three nested models are non-nullable and are written without a flag, which
            // matches the unconditional creator calls in createFromParcel.
            optionChildMannequinInfo.writeToParcel(this, flags)
            optionPlusMannequinInfo.writeToParcel(this, flags)
            percentDiscountInfo.writeToParcel(this, flags)
            // Non-nullable list, so only its size and then its elements are written, with no
            // presence flag.
            writeInt(optionDescriptionList.size)
            optionDescriptionList.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(if (isActiveSeason) 1 else 0)
            writeInt(if (isCommentFieldActive) 1 else 0)
            writeString(color)
            writeDouble(lowestPriceInLastMonth)
            amountInfoUiModel.writeToParcel(this, flags)
            productEventInfo.writeToParcel(this, flags)
            writeInt(optionCareInstructionsUiModelList.size)
            optionCareInstructionsUiModelList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(optionCareInstructionsTitle)
            writeString(optionCareInstructionsUrl)
        }
    }

    /**
     * Returns true for the same instance and false for null or any other type. Otherwise it
     * returns true only when all 25 properties match. Lists match when they hold equal elements in
     * the same order, and a null list never equals an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        (other as? OptionUiModel)?.let {
            // lowestPriceInLastMonth is compared with compareTo rather than !=, the same way
            // PriceUiModel compares its Double amounts.
            if( iconImage != it.iconImage ||
                otherIconImage != it.otherIconImage ||
                isExhausted != it.isExhausted ||
                stockAlertText != it.stockAlertText ||
                badgeList != it.badgeList ||
                tulparBadgeList != it.tulparBadgeList ||
                isSelected != it.isSelected ||
                name != it.name ||
                optionId != it.optionId ||
                optionRef != it.optionRef ||
                optionMannequinInfo != it.optionMannequinInfo ||
                discountInfo != it.discountInfo ||
                optionChildMannequinInfo != it.optionChildMannequinInfo ||
                optionPlusMannequinInfo != it.optionPlusMannequinInfo ||
                percentDiscountInfo != it.percentDiscountInfo ||
                optionDescriptionList != it.optionDescriptionList ||
                isActiveSeason != it.isActiveSeason ||
                isCommentFieldActive != it.isCommentFieldActive ||
                color != it.color ||
                lowestPriceInLastMonth.compareTo(it.lowestPriceInLastMonth) != 0 ||
                amountInfoUiModel != it.amountInfoUiModel ||
                productEventInfo != it.productEventInfo ||
                optionCareInstructionsUiModelList != it.optionCareInstructionsUiModelList ||
                optionCareInstructionsTitle != it.optionCareInstructionsTitle ||
                optionCareInstructionsUrl != it.optionCareInstructionsUrl
            ) return false else return true
        } ?: return false
    }

    /**
     * Folds each property into a running value as result = 31 * result + the field's hash, in the
     * order equals lists them. A null nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = iconImage.hashCode()
        result = 31 * result + otherIconImage.hashCode()
        result = 31 * result + isExhausted.hashCode()
        result = 31 * result + stockAlertText.hashCode()
        result = 31 * result + (badgeList?.hashCode() ?: 0)
        result = 31 * result + (tulparBadgeList?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + optionId.hashCode()
        result = 31 * result + optionRef.hashCode()
        result = 31 * result + (optionMannequinInfo?.hashCode() ?: 0)
        result = 31 * result + (discountInfo?.hashCode() ?: 0)
        result = 31 * result + optionChildMannequinInfo.hashCode()
        result = 31 * result + optionPlusMannequinInfo.hashCode()
        result = 31 * result + percentDiscountInfo.hashCode()
        result = 31 * result + optionDescriptionList.hashCode()
        result = 31 * result + isActiveSeason.hashCode()
        result = 31 * result + isCommentFieldActive.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + lowestPriceInLastMonth.hashCode()
        result = 31 * result + amountInfoUiModel.hashCode()
        result = 31 * result + productEventInfo.hashCode()
        result = 31 * result + optionCareInstructionsUiModelList.hashCode()
        result = 31 * result + optionCareInstructionsTitle.hashCode()
        result = 31 * result + optionCareInstructionsUrl.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order and relies on each nested model's own toString;
     * null fields print as null.
     */
    override fun toString() =
        "OptionUiModel(" +
                "iconImage=$iconImage, " +
                "otherIconImage=$otherIconImage," +
                " isExhausted=$isExhausted, " +
                "stockAlertText=$stockAlertText, " +
                "badgeList=$badgeList, " +
                "tulparBadgeList=$tulparBadgeList, " +
                "isSelected=$isSelected, " +
                "name=$name, optionId=" +
                "$optionId, optionRef=$optionRef, " +
                "optionMannequinInfo=${optionMannequinInfo}, " +
                "discountInfo=$discountInfo, " +
                "optionChildMannequinInfo=$optionChildMannequinInfo, " +
                "optionPlusMannequinInfo=$optionPlusMannequinInfo, " +
                "percentDiscountInfo=$percentDiscountInfo, " +
                "optionDescriptionList=$optionDescriptionList, " +
                "isActiveSeason=$isActiveSeason, " +
                "isCommentFieldActive=$isCommentFieldActive, " +
                "color=$color, " +
                "lowestPriceInLastMonth=$lowestPriceInLastMonth, " +
                "amountInfoUiModel=$amountInfoUiModel, " +
                "productEventInfo=$productEventInfo, " +
                "optionCareInstructionsUiModelList=$optionCareInstructionsUiModelList, " +
                "optionCareInstructionsTitle=$optionCareInstructionsTitle, " +
                "optionCareInstructionsUrl=$optionCareInstructionsUrl" +
                ")"
}
