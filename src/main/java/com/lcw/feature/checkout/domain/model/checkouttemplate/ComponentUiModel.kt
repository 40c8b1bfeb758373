/*
 * Holds one component's HTML, name and integer type, with start and end dates kept as unparsed
 * strings.
 */
package com.lcw.feature.checkout.domain.model.checkouttemplate

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ComponentUiModel(
    val componentHtml: String,
    val componentName: String,
    val componentType: Int,
    val endDate: String,
    val startDate: String
) : Parcelable
