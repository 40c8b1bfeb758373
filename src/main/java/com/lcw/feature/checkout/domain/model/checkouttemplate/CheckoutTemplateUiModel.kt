/*
 * Wraps a mutable ArrayList of components in one parcelable value.
 */
package com.lcw.feature.checkout.domain.model.checkouttemplate

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class CheckoutTemplateUiModel(
    val components: ArrayList<ComponentUiModel>
) : Parcelable
