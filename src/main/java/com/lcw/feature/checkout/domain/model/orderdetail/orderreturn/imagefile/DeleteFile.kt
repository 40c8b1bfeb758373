/*
 * Carries a success flag with error and date text and flattens them into an Android Parcel in
 * declaration order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile

import android.os.Parcel
import android.os.Parcelable
import app.checkout.returnpayment.ParcelableModelCreator

data class DeleteFile(
	val success:Boolean,
	val error:String,
	val date:String,
):Parcelable{
	override fun describeContents():Int = 0

	override fun writeToParcel(parcel:Parcel, flags:Int){
		with(parcel){
			// Stored as an Int: 1 for true, 0 for false.
			writeInt(if(success) 1 else 0)
			writeString(error)
			writeString(date)
		}
	}

	companion object{
		@JvmField
		val CREATOR:Parcelable.Creator<DeleteFile> =ParcelableModelCreator(23)
	}
}
