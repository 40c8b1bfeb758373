/*
 * Groups an item count, option ids, filter groups and two product lists into one Parcelable
 * result.
 */
package com.lcw.feature.precheckout.domain.model.norbeVel

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs ProductItemUiModel to be Parcelable too.
 */
@Parcelize
data class NorbeVelUiModel(
    val itemCount: Int,
    val optionIdList: ArrayList<Long>,
    val filterList: ArrayList<NorbeVelFiltersUiModel>,
    val itemList: ArrayList<ProductItemUiModel>,
    val favouriteProductList: ArrayList<ProductItemUiModel>
) : Parcelable
