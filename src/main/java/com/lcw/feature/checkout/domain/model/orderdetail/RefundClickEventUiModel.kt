/*
 * Click-event fields are nullable vars, so callers can set or clear each one after construction.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundClickEventUiModel(
    var action: String?,
    var pageUrl: String?,
    var category: String?,
) : Parcelable
