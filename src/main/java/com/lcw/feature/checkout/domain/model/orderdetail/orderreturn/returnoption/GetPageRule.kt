/*
 * Writes a list of page-rule models into an Android Parcel as a size followed by the elements.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcel
import android.os.Parcelable
import parcelable.ModelParcelCreator

data class GetPageRule(
	val getPageRuleList:ArrayList<GetPageRulesUiModel>,
):Parcelable{
	override fun describeContents():Int = 0

	override fun writeToParcel(parcel:Parcel, flags:Int){
		with(parcel){
			writeInt(getPageRuleList.size)
			// These inline writes carry no class name, and an empty list writes only the 0.
			getPageRuleList.forEach{it.writeToParcel(parcel,flags)}
		}
	}

	companion object{
		@JvmField
		val CREATOR:Parcelable.Creator<GetPageRule> =ModelParcelCreator(22)
	}
}
