/*
 * Holds a banner's image URL, redirect URL and BannerType, and flattens them into a Parcel as
 * three strings. The type is stored by its constant name so that the parcel constructor can
 * restore it with valueOf.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.parcel2.BannerType

data class ProductInfoBannerUiModel(
    val bannerImageUrl: String,
    val bannerRedirectURL: String,
    val type: BannerType,
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel wrote them, and a null string becomes
     * empty. valueOf throws if the stored name matches no BannerType constant.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        BannerType.valueOf(parcel.readString().orEmpty()),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerImageUrl)
        parcel.writeString(bannerRedirectURL)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductInfoBannerUiModel> {
            override fun createFromParcel(parcel: Parcel): ProductInfoBannerUiModel {
                return ProductInfoBannerUiModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductInfoBannerUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
