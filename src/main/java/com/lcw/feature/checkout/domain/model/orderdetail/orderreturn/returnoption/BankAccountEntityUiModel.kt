/*
 * Pairs a bank id with a bank name and writes both into an Android Parcel.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcel
import android.os.Parcelable
import parcelable.ModelParcelCreator

data class BankAccountEntityUiModel(
	val bankId:Long,
	val bankName:String,
):Parcelable{
	override fun describeContents():Int = 0

	override fun writeToParcel(parcel:Parcel, flags:Int){
		with(parcel){
			writeLong(bankId)
			writeString(bankName)
		}
	}

	companion object{
		@JvmField
		val CREATOR:Parcelable.Creator<BankAccountEntityUiModel> =ModelParcelCreator(19)
	}
}
