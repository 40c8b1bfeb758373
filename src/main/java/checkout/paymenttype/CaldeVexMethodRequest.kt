/*
 * Holds nine optional fields covering billing and shipping address ids, shipping company, delivery
 * method, gift card use, coupons, two flags and a delivery type. CaldeVexMethodRequestSerializer
 * reads and writes these fields by position, taking the coupon list serializer from the
 * companion's typeSerializers. equals, hashCode and toString cover all nine fields in declaration
 * order.
 */
package checkout.paymenttype

import checkout.basket.Coupon
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Serialization goes through the custom serializer object, which addresses fields by position.
 * Adding, removing or reordering a constructor property needs matching changes to its descriptor,
 * childSerializers, deserialize and serialize.
 */
@Serializable(with = CaldeVexMethodRequestSerializer::class)
class CaldeVexMethodRequest(
    @SerialName("billingAddressId") val billingAddressId: Long? = null,
    @SerialName("shippingAddressId") val shippingAddressId: Long? = null,
    @SerialName("selectedShippingCompanyId") val selectedShippingCompanyId: Long? = 0,
    @SerialName("deliveryMethodId") val deliveryMethodId: Long? = null,
    @SerialName("useGiftCardBalance") val useGiftCardBalance: Boolean? = null,
    @SerialName("isPriteRixOrder") val isPriteRixOrder: Boolean? = null,
    @SerialName("coupons") val coupons: List<Any>? = null,
    @SerialName("isPelsaBexActive") val isPelsaBexActive: Boolean? = null,
    @SerialName("deliveryType") val deliveryType: Int? = null
) {
    /**
     * typeSerializers is indexed by element position in the serializer's descriptor, so it must
     * keep nine slots with coupons at slot 6, which the serializer reads with a non-null
     * assertion.
     */
    companion object {
        // Only the coupons element needs a lazily built serializer
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Coupon.serializer()) },
            null,
            null
        )
    }
    /**
     * Compares every property with ==, returning at the first difference, so coupon lists match
     * only when their elements are equal in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaldeVexMethodRequest) return false
        if (this.billingAddressId != other.billingAddressId) return false
        if (this.shippingAddressId != other.shippingAddressId) return false
        if (this.selectedShippingCompanyId != other.selectedShippingCompanyId) return false
        if (this.deliveryMethodId != other.deliveryMethodId) return false
        if (this.useGiftCardBalance != other.useGiftCardBalance) return false
        if (this.isPriteRixOrder != other.isPriteRixOrder) return false
        if (this.coupons != other.coupons) return false
        if (this.isPelsaBexActive != other.isPelsaBexActive) return false
        if (this.deliveryType != other.deliveryType) return false
        return true
    }
    override fun hashCode(): Int {
        // Folds the nine properties with multiplier 31, counting null as 0: if only deliveryType
        // is 3 and the rest are null, every earlier term is 0 and the result is 3.
        return ((((((((((((((((this.billingAddressId?.hashCode() ?: 0) * 31) + (this.shippingAddressId?.hashCode() ?: 0)) * 31) + (this.selectedShippingCompanyId?.hashCode() ?: 0)) * 31) + (this.deliveryMethodId?.hashCode() ?: 0)) * 31) + (this.useGiftCardBalance?.hashCode() ?: 0)) * 31) + (this.isPriteRixOrder?.hashCode() ?: 0)) * 31) + (this.coupons?.hashCode() ?: 0)) * 31) + (this.isPelsaBexActive?.hashCode() ?: 0)) * 31) + (this.deliveryType?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "CaldeVexMethodRequest(billingAddressId=" + this.billingAddressId + ", shippingAddressId=" + this.shippingAddressId + ", selectedShippingCompanyId=" + this.selectedShippingCompanyId + ", deliveryMethodId=" + this.deliveryMethodId + ", useGiftCardBalance=" + this.useGiftCardBalance + ", isPriteRixOrder=" + this.isPriteRixOrder + ", coupons=" + this.coupons + ", isPelsaBexActive=" + this.isPelsaBexActive + ", deliveryType=" + this.deliveryType + ')'
    }
}
