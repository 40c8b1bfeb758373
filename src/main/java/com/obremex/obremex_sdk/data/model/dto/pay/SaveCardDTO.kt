/*
 * Holds a card record with its masked PAN, token and subtype, which Gson maps from JSON by
 * reflection, one field per key; keys missing from the JSON leave their fields null. Every field
 * is private with no accessor, so equals, hashCode and toString are the only readers, and each
 * uses all eight fields in declaration order.
 */
package com.obremex.obremex_sdk.data.model.dto.pay

import com.google.gson.annotations.SerializedName

class SaveCardDTO {
    @SerializedName("card_subtype")
    private val cardSubtype: String? = null
    @SerializedName("created_at")
    private val createdAt: String? = null
    @SerializedName("id")
    private val id: Int? = null
    @SerializedName("masked_pan")
    private val maskedPan: String? = null
    @SerializedName("merchant_id")
    private val merchantId: Int? = null
    @SerializedName("order_id")
    private val orderId: String? = null
    @SerializedName("token")
    private val token: String? = null
    @SerializedName("user_added")
    private val userAdded: Boolean? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveCardDTO) return false
        if (cardSubtype != other.cardSubtype) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (maskedPan != other.maskedPan) return false
        if (merchantId != other.merchantId) return false
        if (orderId != other.orderId) return false
        if (token != other.token) return false
        if (userAdded != other.userAdded) return false
        return true
    }

    /**
     * Example: with only id = 1 set, the 1 is multiplied by 31 once for each of the five later
     * fields, giving 31^5 = 28629151. With only userAdded = true (Boolean hash 1231) the result is
     * 1231.
     */
    override fun hashCode(): Int {
        var result = cardSubtype?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (maskedPan?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (userAdded?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SaveCardDTO(cardSubtype=$cardSubtype, createdAt=$createdAt, id=$id, maskedPan=$maskedPan, merchantId=$merchantId, orderId=$orderId, token=$token, userAdded=$userAdded)"
    }


}
