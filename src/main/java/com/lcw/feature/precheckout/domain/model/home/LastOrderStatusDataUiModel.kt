/*
 * Carries the list of customer order statuses, so it can be parceled together with each of its
 * elements.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastOrderStatusDataUiModel(
    val customerOrderStatuses: java.util.ArrayList<CustomerOrderStatusUiModel>,
) : Parcelable
