/*
 * Pairs an order item id with a file name and writes both into an Android Parcel.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile

import android.os.Parcel
import android.os.Parcelable
import app.checkout.returnpayment.ParcelableModelCreator

data class DeleteFileUiModel(
	val orderItemId:Long,
	val fileName:String,
):Parcelable{
	override fun describeContents():Int = 0

	override fun writeToParcel(parcel:Parcel, flags:Int){
		with(parcel){
			// Parcel values are unnamed, so reading must take the Long first, then the String.
			writeLong(orderItemId)
			writeString(fileName)
		}
	}

	companion object{
		@JvmField
		val CREATOR:Parcelable.Creator<DeleteFileUiModel> =ParcelableModelCreator(24)
	}
}
