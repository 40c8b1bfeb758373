/*
 * Holds one member advantage's image value and text; @Parcelize generates its Parcelable code.
 */
package com.lcw.feature.view.memberAdvantage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberAdvantageUiModel(
    val memberAdvantageImage: Int,
    val memberAdvantageText: String,
) : Parcelable
