/*
 * Wraps a single BrandsUiModel of landing page banners so it can be parceled.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandingPageUiModel(
    val landingPageBanners: BrandsUiModel,
) : Parcelable
