/*
 * Reports whether a removal succeeded, with a message and an item count.
 */
package com.lcw.feature.precheckout.domain.model.norbeVel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveNorbeVelUiModel(
    val itemCount: Int,
    val isSuccessful: Boolean,
    val message: String
) : Parcelable
