/*
 * Carries a banner response made of a creation time and four banner lists, and inherits the
 * nullable status from BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.network.model.banner.ShowCaseBanner

data class BannerEntity(
    @SerializedName("bannersCreationDate") var bannersCreationDate: Long?,
    @SerializedName("banners") val bannerList: List<Banner>,
    @SerializedName("omniBanners") val omniBanners: List<OmniBanner>,
    @SerializedName("showcases") val showcases: List<ShowCaseBanner>,
    @SerializedName("horizontalShowCases") val horizontalShowCases: List<HorizontalShowCaseBanner>?
) : BaseEntity()
