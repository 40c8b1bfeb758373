/*
 * Pairs a title string with a store-info object and writes both into an Android Parcel in a fixed
 * order, title first, with the companion CREATOR serving as the read side.
 */
package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.UiModelCreator
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.StoreInfoUiModel

data class ReturnStoreInfoUiModel(
	val title : String,
	val storeInfo : StoreInfoUiModel
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeParcelable(storeInfo, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReturnStoreInfoUiModel> = UiModelCreator(24)
	}
}
