package app.serializer

import kotlinx.serialization.Serializable

/**
 * Every value, flags and amounts included, is kept as a string, so callers must parse them. Fields
 * up to success are optional and default to null. The fifteen from txnResponseCode on have no
 * default, so decoding fails when any is absent or null, and the constructor must be given them.
 */
@Serializable data class CompleteObreMexRequest(
    val amountCents           : String? = null,
    val createdAt             : String? = null,
    val currency              : String?         = null,
    val errorOccurred         : String? = null,
    val hasParentTransaction  : String?  = null,
    val id                    : String? = null,
    val integrationId         : String?   = null,
    val is3dSecure            : String?   = null,
    val isAuth                : String?   = null,
    val isCapture             : String?   = null,
    val isRefunded            : String?   = null,
    val isStandalonePayment   : String?   = null,
    val isVoided              : String?   = null,
    val merchantOrderId       : String? = null,
    val order                 : String? = null,
    val owner                 : String?    = null,
    val pending               : String?   = null,
    val sourceDataPan         : String? = null,
    val sourceDataSubType     : String? = null,
    val sourceDataType        : String? = null,
    val success               : String?   = null,
    val txnResponseCode       : String,
    val discountDetails       : String,
    val isVoid                : String,
    val updatedAt             : String,
    val capturedAmount        : String,
    val hMac                  : String,
    val isRefund              : String,
    val dataMessage           : String,
    val billBalanced          : String,
    val isSettled             : String,
    val isBill                : String,
    val aCQResponseCode       : String,
    val merchantCommission    : String,
    val profileId             : String,
    val refundedAmountCents  : String
)
