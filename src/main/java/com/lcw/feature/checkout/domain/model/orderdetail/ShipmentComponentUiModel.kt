/*
 * Holds the seven Boolean flags for the actions on one shipment, such as cancel, return, reship
 * and billing download, as a Parcelable value.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * None of the flags has a default, so every caller must set all seven.
 */
@Parcelize
data class ShipmentComponentUiModel(
    val isCancellable: Boolean,
    val isReturnable: Boolean,
    val isDownloadBillingActive: Boolean,
    val isReshippable: Boolean,
    val isWelteNixActive: Boolean,
    val isDortaVanCancellable: Boolean,
    val isReturnCancellable: Boolean
) : Parcelable
