/*
 * Holds the message and card source details of a Google Pay payment response, which Gson reads by
 * reflection from four dotted JSON keys. Each key is matched as a literal top-level name. The
 * fields are private and have no accessor, so only equals, hashCode and toString read them. Both
 * equals and hashCode use the same four fields, so equal objects hash equally.
 */
package com.obremex.obremex_sdk.data.model.dto.pay

import com.google.gson.annotations.SerializedName

class PayGooglePayDTO {
    @SerializedName("data.message")
    private val dataMessage: String? = null
    @SerializedName("source_data.pan")
    private val sourceDataPan: String? = null
    @SerializedName("source_data.sub_type")
    private val sourceDataSubType: String? = null
    @SerializedName("source_data.type")
    private val sourceDataType: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayGooglePayDTO) return false
        if (dataMessage != other.dataMessage) return false
        if (sourceDataPan != other.sourceDataPan) return false
        if (sourceDataSubType != other.sourceDataSubType) return false
        if (sourceDataType != other.sourceDataType) return false
        return true
    }

    /**
     * Example: with only sourceDataType set to "x" (hash 120) the result is 120; with only
     * dataMessage set to "a" (hash 97) it is 97 * 31 * 31 * 31 = 2889727.
     */
    override fun hashCode(): Int {
        var result = dataMessage?.hashCode() ?: 0
        result = 31 * result + (sourceDataPan?.hashCode() ?: 0)
        result = 31 * result + (sourceDataSubType?.hashCode() ?: 0)
        result = 31 * result + (sourceDataType?.hashCode() ?: 0)
        return result
    }

    // Only the four mapped fields vary; the rest are printed with fixed values.
    override fun toString(): String {
        // The fixed entries are labelled with JSON key names, while the four varying ones use
        // property names.
        return "PayGooglePayDTO(acq_response_code=null, amount_cents=0, bill_balanced=null, bypass_step_six=false, captured_amount=0, created_at=null, currency=null, dataMessage=$dataMessage, discount_details=null, error_occured=null, has_parent_transaction=null, hmac=null, id=0, installment=null, integration_id=0, is_3d_secure=null, is_auth=null, is_bill=null, is_capture=null, is_refund=null, is_refunded=null, is_settled=null, is_standalone_payment=null, is_void=null, is_voided=null, merchant_commission=0, merchant_order_id=null, merchant_response=null, merchant_staff_tag=null, merchant_txn_ref=null, order=0, owner=0, parent_transaction=null, pending=null, profile_id=0, redirection_url=null, refunded_amount_cents=0, sourceDataPan=$sourceDataPan, sourceDataSubType=$sourceDataSubType, sourceDataType=$sourceDataType, success=null, terminal_id=null, translated_messages=null, txn_response_code=null, updated_at=null, use_redirection=false)"
    }
}
