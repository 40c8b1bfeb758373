/*
 * Carries one size option, with its height options nested inside, as a Parcelable. writeToParcel
 * writes the fields in one fixed order, and the Parcel constructor reads them back in that same
 * order. The heights go out as a count followed by each height's own fields, and come back through
 * HeightComponentUiModel.CREATOR. isSelected is the one mutable field, so it is parcelled with
 * whatever value it holds at write time. Any change to the field list must be mirrored on both
 * sides.
 */
package com.lcw.feature.view.size

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel as SizeBadgeUiModel

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel

data class SizeComponentUiModel(
	val displayOrder: Int,
	val heights: ArrayList<HeightComponentUiModel>,
	val isExist: Boolean,
	val productId: Long,
	val sizeId: Long,
	val stock: Int,
	val totalStock: Int,
	val urunId: Long,
	val value: String,
	val subHeightValue: String,
	val heightValue: String,
	val pomValue: String,
	val isStockActive: Boolean,
	val categoryName: String,
	val isNotifyStockAvailableEnabled: Boolean,
	val hasSizeBasedCampaign: Boolean,
	val sizeBasedCampaignOutOfStockMessage: String = "",
	val amountInfoUiModel: AmountInfoUiModel,
	val isSimilarExist: Boolean = false,
	var isSelected: Boolean,
    val sizeBadge: List<SizeBadgeUiModel> = emptyList()
) : Parcelable {
	/** The size's stock under the name the merged size click (app.ui.adapter.DeferredTask kind 8) reads it by. */
	val stockCount: Int
		get() = stock

	/**
	 * This long positional call must match writeToParcel slot by slot: for example, categoryName
	 * sits between isStockActive and isNotifyStockAvailableEnabled, and isSimilarExist and
	 * isSelected are the two flags right after the amount info.
	 */
	constructor(parcel: Parcel) : this(parcel.readInt(), arrayListOf<HeightComponentUiModel>().apply {
		repeat(parcel.readInt()) {
			add(HeightComponentUiModel.CREATOR.createFromParcel(parcel))
		}
	}, parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() != 0, parcel.readString() ?: "", parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString() ?: "", parcel.readParcelable(AmountInfoUiModel::class.java.classLoader)!!, parcel.readInt() != 0, parcel.readInt() != 0,
        arrayListOf<SizeBadgeUiModel>().apply {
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
		// The count goes first because the reader loops that many times. Heights are written
		// inline rather than through writeParcelable, so no class name comes before them, and the
		// reader must not expect one.
		dest.writeInt(heights.size)
		for (height in heights) {
			height.writeToParcel(dest, flags)
		}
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
		dest.writeInt(if (isStockActive) 1 else 0)
		dest.writeString(categoryName)
		dest.writeInt(if (isNotifyStockAvailableEnabled) 1 else 0)
		dest.writeInt(if (hasSizeBasedCampaign) 1 else 0)
		dest.writeString(sizeBasedCampaignOutOfStockMessage)
		dest.writeParcelable(amountInfoUiModel, flags)
		dest.writeInt(if (isSimilarExist) 1 else 0)
		dest.writeInt(if (isSelected) 1 else 0)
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
			object : Parcelable.Creator<SizeComponentUiModel> {
				override fun createFromParcel(parcel: Parcel): SizeComponentUiModel = SizeComponentUiModel(parcel)

				override fun newArray(size: Int): Array<SizeComponentUiModel?> = arrayOfNulls(size)
			}
	}
}
