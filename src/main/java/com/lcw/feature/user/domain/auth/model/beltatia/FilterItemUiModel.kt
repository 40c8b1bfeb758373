/*
 * Carries one item of a filter: its own id, status and type strings, quantity, value, and both a
 * title and a custom title, all parcelable.
 */
package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterItemUiModel(
    val filterItemStatus: String,
    val id: Long,
    val instanceType: String,
    val quantity: Int,
    val type: String,
    val value: Int,
    val title: String,
    val customTitle:String,
) : Parcelable
