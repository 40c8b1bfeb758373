/*
 * Products for one pageId, typed only as Parcelable, so readers must check each element's concrete
 * type.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
public data class PopularTagProductsUiModel(
    public val pageId: Long,
    public val products: ArrayList<Parcelable>
) : Parcelable
