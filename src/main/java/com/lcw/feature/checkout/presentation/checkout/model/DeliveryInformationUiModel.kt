/*
 * Parcelable checkout state that carries the delivery section's heading texts and its list of
 * address entries across Android bundles.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryInformationUiModel(
    val title: String,
    val titleCount: String,
    val deliveryInfoTitle: String,
    val deliveryTypeList: ArrayList<AddressUiModel>
) : Parcelable
