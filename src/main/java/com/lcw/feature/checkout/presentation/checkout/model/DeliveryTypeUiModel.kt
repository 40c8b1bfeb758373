/*
 * Parcelable state for the delivery-type step, holding the title count, the chosen type, the
 * reservation message and the delivery options offered, with every field defaulted.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel as DeliveryTypeOptionUiModel
import kotlinx.parcelize.Parcelize

/**
 * DeliveryTypeOptionUiModel is an alias of DeliveryOptionUiModel, so the list entries and
 * deliveryOptionUiModel share one type. Only the list entries may be null.
 */
@Parcelize
data class DeliveryTypeUiModel(
    val titleCount: Int = -1,
    val deliveryOptionList: List<DeliveryTypeOptionUiModel?> = emptyList(),
    val reservationMessage: ReservationMessageUiModel = ReservationMessageUiModel(),
    val deliveryTypeTitle: String = "",
    val deliveryType: String = "",
    val deliveryOptionUiModel: DeliveryOptionUiModel = DeliveryOptionUiModel("", -1L, "", "", "", -1, false, "")
) : Parcelable
