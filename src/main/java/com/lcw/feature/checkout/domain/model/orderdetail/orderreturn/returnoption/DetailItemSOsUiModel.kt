/*
 * Holds one order line's product, option, seller, quantity and return-reason data plus an embedded
 * amount model, and flattens it into an Android Parcel. writeToParcel emits all 25 fields in
 * declaration order, so the reader must consume them in the same sequence and types. Adding,
 * removing or reordering a field means changing both sides.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import parcelable.ModelParcelCreator

data class DetailItemSOsUiModel(
	val brandName:String,
	val categoryName:String,
	val color:String,
	val currencySymbol:String,
	val hasShowedPrice:Boolean,
	val height:String,
	val icon:String,
	val imageUrl:String,
	val isStoreReturnable:Boolean,
	val itemId:String,
	val modelId:Long,
	val optionId:Long,
	val optionName:String,
	val optionRef:Int,
	val orderId:Long,
	val productId:Long,
	val quantity:Int,
	val returnQuantity:Int,
	val returnReasonId:Long,
	val returnReasonName:String,
	val sellerId:Long,
	val sellerStoreName:String,
	val size:String,
	val title:String,
	val amountInfoUiModel:AmountInfoUiModel,
):Parcelable{
	override fun describeContents():Int = 0

	override fun writeToParcel(parcel:Parcel, flags:Int){
		with(parcel){
			writeString(brandName)
			writeString(categoryName)
			writeString(color)
			writeString(currencySymbol)
			// Booleans go in as an Int, 1 for true and 0 for false; isStoreReturnable below is
			// written the same way.
			writeInt(if(hasShowedPrice) 1 else 0)
			writeString(height)
			writeString(icon)
			writeString(imageUrl)
			writeInt(if(isStoreReturnable) 1 else 0)
			writeString(itemId)
			writeLong(modelId)
			writeLong(optionId)
			writeString(optionName)
			writeInt(optionRef)
			writeLong(orderId)
			writeLong(productId)
			writeInt(quantity)
			writeInt(returnQuantity)
			writeLong(returnReasonId)
			writeString(returnReasonName)
			writeLong(sellerId)
			writeString(sellerStoreName)
			writeString(size)
			writeString(title)
			// writeParcelable stores the nested model's class name before its own data and passes
			// the flags through.
			writeParcelable(amountInfoUiModel,flags)
		}
	}

	companion object{
		@JvmField
		val CREATOR:Parcelable.Creator<DetailItemSOsUiModel> =ModelParcelCreator(21)
	}
}
