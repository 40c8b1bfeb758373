package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.UiModelCreator
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel

data class InfoMessageReturnUiModel(
	val infoTitle : String,
	val infoMessageList : ArrayList<InfoMessageUiModel>,
) : Parcelable{
	/** The title and the messages under the names the completed return's adapter reads them by. */
	val title: String get() = infoTitle
	val messages: List<InfoMessageUiModel> get() = infoMessageList

	override fun describeContents(): Int = 0

	/**
	 * Fields are written in declaration order, and the creator must read them back in the same
	 * order or every later value shifts.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(infoTitle)
		// list is written as its size followed by each element
		dest.writeInt(infoMessageList.size)
		for (item in infoMessageList) {
			dest.writeParcelable(item, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InfoMessageReturnUiModel> = UiModelCreator(23)
	}
}
