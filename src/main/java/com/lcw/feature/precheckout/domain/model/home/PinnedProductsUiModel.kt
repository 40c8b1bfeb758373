/*
 * Parcelable wrapper around a list of pinned products, whose element order is kept through
 * parcelling.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
public data class PinnedProductsUiModel(
    public val results: ArrayList<PinProductUiModel>
) : Parcelable
