/*
 * Holds one payment transaction response as Gson maps it from JSON. Each field is filled by
 * reflection from the member named in its @SerializedName, and any member missing from the JSON
 * leaves the field null. Callers can read only the properties declared var with a private setter:
 * success, pending, the three redirect links, reference, transactionId, id, dataMessage and
 * is3dSecure. The other fields are private and are read only by equals, hashCode and toString.
 * equals and hashCode use the same 44 fields in the same order, so equal objects always hash
 * equally, and no method changes state after parsing.
 */
package com.obremex.obremex_sdk.data.model.dto.pay

import com.google.gson.annotations.SerializedName

/**
 * No constructor or setter assigns the fields, so values arrive only through Gson's reflective
 * parsing; an instance built with PayCardDTO() has every field null.
 */
class PayCardDTO {
    /**
     * These private fields have no getter, so outside code can't read the acquirer code, amounts
     * or dates from an instance.
     */
    @SerializedName("acq_response_code")
    private val acqResponseCode: String? = null
    /**
     * Held as integer cents: a JSON value such as 1050 fits, while a fractional number like 10.5
     * makes Gson fail with a JsonSyntaxException instead of rounding.
     */
    @SerializedName("amount_cents")
    private val amountCents: Int? = null
    @SerializedName("bypass_step_six")
    private val bypassStepSix: Boolean? = null
    @SerializedName("captured_amount")
    private val capturedAmount: Int? = null
    @SerializedName("created_at")
    private val createdAt: String? = null
    @SerializedName("currency")
    private val currency: String? = null
    /**
     * Gson takes the dotted name as one literal key, so this field is filled only from a top-level
     * member spelled data.message, not from a message nested inside a data object.
     */
    @SerializedName("data.message")
    var dataMessage: String? = null
        private set
    /** The transaction's remaining flags, as the host's completion of the order reads them from the answer (not compared). */
    @SerializedName("discount_details")
    private val discountDetails: Any? = null
    @SerializedName("bill_balanced")
    private val billBalanced: String? = null
    @SerializedName("is_settled")
    private val isSettled: String? = null
    @SerializedName("is_bill")
    private val isBill: String? = null
    @SerializedName("error_occured")
    private val errorOccured: String? = null
    @SerializedName("has_parent_transaction")
    private val hasParentTransaction: String? = null
    @SerializedName("hmac")
    private val hmac: String? = null
    @SerializedName("installment")
    private val installment: String? = null
    @SerializedName("integration_id")
    private val integrationId: Int? = null
    /**
     * Stored as text: Gson's String adapter turns a JSON true or false into the strings "true" or
     * "false", so any check must compare text, not a Boolean.
     */
    @SerializedName("is_3d_secure")
    var is3dSecure: String? = null
        private set
    @SerializedName("is_auth")
    private val isAuth: String? = null
    @SerializedName("is_capture")
    private val isCapture: String? = null
    @SerializedName("is_refund")
    private val isRefund: String? = null
    @SerializedName("is_refunded")
    private val isRefunded: String? = null
    @SerializedName("is_standalone_payment")
    private val isStandalonePayment: String? = null
    @SerializedName("is_void")
    private val isVoid: String? = null
    @SerializedName("is_voided")
    private val isVoided: String? = null
    @SerializedName("merchant_commission")
    private val merchantCommission: Int? = null
    /**
     * Typed Any, so Gson builds a general value: a JSON object becomes a map and a JSON number
     * becomes a Double. A 42 in the JSON is held as 42.0, and equals compares those built values.
     */
    @SerializedName("merchant_order_id")
    private val merchantOrderId: Any? = null
    @SerializedName("merchant_response")
    private val merchantResponse: String? = null
    @SerializedName("merchant_staff_tag")
    private val merchantStaffTag: String? = null
    @SerializedName("order")
    private val order: Int? = null
    @SerializedName("owner")
    private val owner: Int? = null
    @SerializedName("parent_transaction")
    private val parentTransaction: String? = null
    @SerializedName("pending")
    var pending: String? = null
        private set
    @SerializedName("profile_id")
    private val profileId: Int? = null
    /**
     * Three separate keys feed redirect_url, redirecy_url and redirectionUrl. Each gets a value
     * only when its exact name is present, so a reader may have to check more than one.
     */
    @SerializedName("redirect_url")
    var redirect_url: String? = null
        private set
    @SerializedName("redirecy_url")
    var redirecy_url: String? = null
        private set
    @SerializedName("redirection_url")
    var redirectionUrl: String? = null
        private set
    @SerializedName("refunded_amount_cents")
    private val refundedAmountCents: Int? = null
    /**
     * Like data.message, these three source_data names are matched as literal top-level keys.
     */
    @SerializedName("source_data.pan")
    private val sourceDataPan: String? = null
    @SerializedName("source_data.sub_type")
    private val sourceDataSubType: String? = null
    @SerializedName("source_data.type")
    private val sourceDataType: String? = null
    /**
     * Has the same text form as is3dSecure; a missing key leaves null, which is neither "true" nor
     * "false".
     */
    @SerializedName("success")
    var success: String? = null
        private set
    @SerializedName("terminal_id")
    private val terminalId: String? = null
    @SerializedName("txn_response_code")
    private val txnResponseCode: String? = null
    @SerializedName("reference")
    var reference: String? = null
        private set
    @SerializedName("updated_at")
    private val updatedAt: String? = null
    @SerializedName("use_redirection")
    private val useRedirection: Boolean? = null
    /**
     * transactionId and id come from different keys and are compared on their own, so either can
     * be null while the other holds a value.
     */
    @SerializedName("transaction_id")
    var transactionId: Int? = null
        private set
    @SerializedName("id")
    var id: Int? = null
        private set

    /**
     * Returns false at the first field that differs, using Kotlin == so two nulls match. Two
     * instances parsed from JSON that lacks every key are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayCardDTO) return false
        if (acqResponseCode != other.acqResponseCode) return false
        if (amountCents != other.amountCents) return false
        if (bypassStepSix != other.bypassStepSix) return false
        if (capturedAmount != other.capturedAmount) return false
        if (createdAt != other.createdAt) return false
        if (currency != other.currency) return false
        if (dataMessage != other.dataMessage) return false
        if (errorOccured != other.errorOccured) return false
        if (hasParentTransaction != other.hasParentTransaction) return false
        if (hmac != other.hmac) return false
        if (id != other.id) return false
        if (installment != other.installment) return false
        if (integrationId != other.integrationId) return false
        if (is3dSecure != other.is3dSecure) return false
        if (isAuth != other.isAuth) return false
        if (isCapture != other.isCapture) return false
        if (isRefund != other.isRefund) return false
        if (isRefunded != other.isRefunded) return false
        if (isStandalonePayment != other.isStandalonePayment) return false
        if (isVoid != other.isVoid) return false
        if (isVoided != other.isVoided) return false
        if (merchantCommission != other.merchantCommission) return false
        if (merchantOrderId != other.merchantOrderId) return false
        if (merchantResponse != other.merchantResponse) return false
        if (merchantStaffTag != other.merchantStaffTag) return false
        if (order != other.order) return false
        if (owner != other.owner) return false
        if (parentTransaction != other.parentTransaction) return false
        if (pending != other.pending) return false
        if (profileId != other.profileId) return false
        if (redirectionUrl != other.redirectionUrl) return false
        if (redirecy_url != other.redirecy_url) return false
        if (redirect_url != other.redirect_url) return false
        if (refundedAmountCents != other.refundedAmountCents) return false
        if (sourceDataPan != other.sourceDataPan) return false
        if (sourceDataSubType != other.sourceDataSubType) return false
        if (sourceDataType != other.sourceDataType) return false
        if (success != other.success) return false
        if (terminalId != other.terminalId) return false
        if (txnResponseCode != other.txnResponseCode) return false
        if (reference != other.reference) return false
        if (updatedAt != other.updatedAt) return false
        if (useRedirection != other.useRedirection) return false
        if (transactionId != other.transactionId) return false

        return true
    }

    /**
     * Folds each field into result as 31 * result + hash, counting null as 0, so an all-null
     * instance hashes to 0. Int arithmetic wraps on overflow rather than failing.
     */
    override fun hashCode(): Int {
        var result = acqResponseCode?.hashCode() ?: 0
        result = 31 * result + (amountCents?.hashCode() ?: 0)
        result = 31 * result + (bypassStepSix?.hashCode() ?: 0)
        result = 31 * result + (capturedAmount?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (dataMessage?.hashCode() ?: 0)
        result = 31 * result + (errorOccured?.hashCode() ?: 0)
        result = 31 * result + (hasParentTransaction?.hashCode() ?: 0)
        result = 31 * result + (hmac?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (installment?.hashCode() ?: 0)
        result = 31 * result + (integrationId?.hashCode() ?: 0)
        result = 31 * result + (is3dSecure?.hashCode() ?: 0)
        result = 31 * result + (isAuth?.hashCode() ?: 0)
        result = 31 * result + (isCapture?.hashCode() ?: 0)
        result = 31 * result + (isRefund?.hashCode() ?: 0)
        result = 31 * result + (isRefunded?.hashCode() ?: 0)
        result = 31 * result + (isStandalonePayment?.hashCode() ?: 0)
        result = 31 * result + (isVoid?.hashCode() ?: 0)
        result = 31 * result + (isVoided?.hashCode() ?: 0)
        result = 31 * result + (merchantCommission?.hashCode() ?: 0)
        result = 31 * result + (merchantOrderId?.hashCode() ?: 0)
        result = 31 * result + (merchantResponse?.hashCode() ?: 0)
        result = 31 * result + (merchantStaffTag?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (parentTransaction?.hashCode() ?: 0)
        result = 31 * result + (pending?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (redirectionUrl?.hashCode() ?: 0)
        result = 31 * result + (redirecy_url?.hashCode() ?: 0)
        result = 31 * result + (redirect_url?.hashCode() ?: 0)
        result = 31 * result + (refundedAmountCents?.hashCode() ?: 0)
        result = 31 * result + (sourceDataPan?.hashCode() ?: 0)
        result = 31 * result + (sourceDataSubType?.hashCode() ?: 0)
        result = 31 * result + (sourceDataType?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (terminalId?.hashCode() ?: 0)
        result = 31 * result + (txnResponseCode?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (useRedirection?.hashCode() ?: 0)
        // Worked number: if only transactionId is 7 and everything else is null, every earlier
        // step stays 0 and this step gives 31 * 0 + 7 = 7.
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same 44 fields as equals, in the same order, with "null" for absent values; the
     * four uncompared fields never appear.
     */
    override fun toString(): String {
        return "PayCardDTO(acqResponseCode=$acqResponseCode, amountCents=$amountCents, bypassStepSix=$bypassStepSix, capturedAmount=$capturedAmount, createdAt=$createdAt, currency=$currency, dataMessage=$dataMessage, errorOccured=$errorOccured, hasParentTransaction=$hasParentTransaction, hmac=$hmac, id=$id, installment=$installment, integrationId=$integrationId, is3dSecure=$is3dSecure, isAuth=$isAuth, isCapture=$isCapture, isRefund=$isRefund, isRefunded=$isRefunded, isStandalonePayment=$isStandalonePayment, isVoid=$isVoid, isVoided=$isVoided, merchantCommission=$merchantCommission, merchantOrderId=$merchantOrderId, merchantResponse=$merchantResponse, merchantStaffTag=$merchantStaffTag, order=$order, owner=$owner, parentTransaction=$parentTransaction, pending=$pending, profileId=$profileId, redirectionUrl=$redirectionUrl, redirecy_url=$redirecy_url, redirect_url=$redirect_url, refundedAmountCents=$refundedAmountCents, sourceDataPan=$sourceDataPan, sourceDataSubType=$sourceDataSubType, sourceDataType=$sourceDataType, success=$success, terminalId=$terminalId, txnResponseCode=$txnResponseCode, reference=$reference, updatedAt=$updatedAt, useRedirection=$useRedirection, transactionId=$transactionId)"
    }
}
