/*
 * Holds one store's identifying and contact text plus an active flag, and flattens the six values
 * into an Android Parcel in declaration order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcel
import android.os.Parcelable
import parcelable.ModelParcelCreator

data class CustomerReturnStoreAddressUiModel(
	val customerReturnStoreAddressId:Long,
	val storeCode:String,
	val storePhoneNumber:String,
	val storeAddress:String,
	val storeName:String,
	val isActive:Boolean,
):Parcelable{
	override fun describeContents():Int = 0

	override fun writeToParcel(parcel:Parcel, flags:Int){
		with(parcel){
			writeLong(customerReturnStoreAddressId)
			writeString(storeCode)
			writeString(storePhoneNumber)
			writeString(storeAddress)
			writeString(storeName)
			// The active flag is written last as an Int, 1 for true and 0 for false.
			writeInt(if(isActive) 1 else 0)
		}
	}

	companion object{
		@JvmField
		val CREATOR:Parcelable.Creator<CustomerReturnStoreAddressUiModel> =ModelParcelCreator(20)
	}
}
