/*
 * Holds an order item id and a file name and writes them, id first, into an Android Parcel.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile

import android.os.Parcel
import android.os.Parcelable
import app.checkout.returnpayment.ParcelableModelCreator

data class UploadImageFileUiModel(
	val orderItemId:Long,
	val fileName:String,
):Parcelable{
	/**
	 * Zero means the written data holds no file descriptors.
	 */
	override fun describeContents():Int = 0

	override fun writeToParcel(parcel:Parcel, flags:Int){
		with(parcel){
			writeLong(orderItemId)
			writeString(fileName)
		}
	}

	companion object{
		@JvmField
		val CREATOR:Parcelable.Creator<UploadImageFileUiModel> =ParcelableModelCreator(25)
	}
}
