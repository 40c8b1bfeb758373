/*
 * Carries one height option of a size as a Parcelable, so it can be passed inside a Parcel and
 * rebuilt on the other side. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 * SizeComponentUiModel nests its heights by calling these two directly. Any field that is added,
 * removed or reordered must change on both sides together, or every later value is read from the
 * wrong slot.
 */
package com.lcw.feature.view.size

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel as SizeBadgeUiModel

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel

data class HeightComponentUiModel(
	val displayOrder: Int,
	val isExist: Boolean,
	val productId: Long,
	val sizeId: Long,
	val stock: Int,
	val totalStock: Int,
	val urunId: Long,
	val value: String,
	val subHeightValue : String,
	val heightValue: String,
	val pomValue: String,
	val isNotifyStockAvailableEnabled: Boolean,
	val hasSizeBasedCampaign: Boolean,
	val isStockActive: Boolean = false,
	val amountInfoUiModel: AmountInfoUiModel,
    val sizeBadge: List<SizeBadgeUiModel> = emptyList()
) : Parcelable {
	/**
	 * Booleans come back true for any non-zero int, null strings become empty strings, and a null
	 * amount info throws a NullPointerException through the !!.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt() != 0,
		parcel.readLong(),
		parcel.readLong(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readLong(),
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readParcelable(AmountInfoUiModel::class.java.classLoader)!!,
		arrayListOf<SizeBadgeUiModel>().apply {
			// The badge count written before the badges sets how many are read back, so a count of
			// 0 gives an empty list.
			repeat(parcel.readInt()) {
				add(parcel.readParcelable<SizeBadgeUiModel>(SizeBadgeUiModel::class.java.classLoader)!!)
			}
		}
    )

	override fun writeToParcel(
		dest: Parcel,
		flags: Int,
	) {
		dest.writeInt(displayOrder)
		dest.writeInt(if (isExist) 1 else 0)
		dest.writeLong(productId)
		dest.writeLong(sizeId)
		dest.writeInt(stock)
		dest.writeInt(totalStock)
		dest.writeLong(urunId)
		dest.writeString(value)
		dest.writeString(subHeightValue)
		dest.writeString(heightValue)
		dest.writeString(pomValue)
		dest.writeInt(if (isNotifyStockAvailableEnabled) 1 else 0)
		dest.writeInt(if (hasSizeBasedCampaign) 1 else 0)
		dest.writeInt(if (isStockActive) 1 else 0)
		dest.writeParcelable(amountInfoUiModel, flags)
		dest.writeInt(sizeBadge.size)
		for (badge in sizeBadge) {
			dest.writeParcelable(badge, flags)
		}
    }

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR =
			object : Parcelable.Creator<HeightComponentUiModel> {
				override fun createFromParcel(parcel: Parcel): HeightComponentUiModel = HeightComponentUiModel(parcel)

				override fun newArray(size: Int): Array<HeightComponentUiModel?> = arrayOfNulls(size)
			}
	}
}
