/*
 * Parcelable wrapper holding one ProfilesUiModel under the name result.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopperProfilesByShopperHashUiModel(
    val result: ProfilesUiModel
) : Parcelable
