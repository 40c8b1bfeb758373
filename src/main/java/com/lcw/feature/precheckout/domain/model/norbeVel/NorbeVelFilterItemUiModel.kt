/*
 * Describes one filter option with its numeric id, name, selected flag and item count.
 */
package com.lcw.feature.precheckout.domain.model.norbeVel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorbeVelFilterItemUiModel(
    val id: Long,
    val name: String,
    val isSelect: Boolean,
    val itemCount: Int
) : Parcelable
