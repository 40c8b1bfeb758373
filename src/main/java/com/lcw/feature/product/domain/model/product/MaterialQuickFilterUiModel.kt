/*
 * Parcelable quick-filter state: an active flag plus property and value ids, defaulting to
 * inactive with ids of -1.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialQuickFilterUiModel(
    val isActiveMaterialQuickFilter: Boolean = false,
    val propertyId: Long = -1L,
    val propertyValueId: Long = -1L
) : Parcelable
