/*
 * Parcelable data for one look: its image URL, its look id and a nullable view key.
 */
package com.lcw.feature.product.domain.model.combineList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CombineListItemUiModel(
    val imageUrl: String,
    val lookId: Long,
    val viewKey: String?,
) : Parcelable
