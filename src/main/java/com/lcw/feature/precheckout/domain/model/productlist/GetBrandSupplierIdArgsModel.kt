package com.lcw.feature.precheckout.domain.model.productlist

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator
import app.productlist.coroutine.BrandSupplierIdMode

data class GetBrandSupplierIdArgsModel(
    val brandName: String,
    val strategySpecificEnum: Long,
    val strategySpecificId: Long,
    val productListTypeEnum: BrandSupplierIdMode
) : Parcelable {
    /** The same values under the names the product list's view model reads them by. */
    val productListType: BrandSupplierIdMode get() = productListTypeEnum
    val strategySpecifyEnum: Long get() = strategySpecificEnum
    val strategySpecifyId: Long get() = strategySpecificId

    /** The id of the supplier or of the brand whose list this opens; the other is null. */
    val supplierId: Long? get() = strategySpecificId.takeIf { productListTypeEnum == BrandSupplierIdMode.SUPPLIER }
    val brandId: Long? get() = strategySpecificId.takeIf { productListTypeEnum == BrandSupplierIdMode.BRANDS }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandName)
        dest.writeLong(strategySpecificEnum)
        dest.writeLong(strategySpecificId)
        // The enum is stored by name, not ordinal, so reordering constants changes nothing written
        // but renaming one does.
        dest.writeString(productListTypeEnum.name)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator<GetBrandSupplierIdArgsModel>(2)
    }
}
