/*
 * Holds one return store's details as read from or written to a serialized object. Every field is
 * nullable and defaults to null, so any subset of keys can be present. In the mask constructor,
 * bit 1 is the id, 2 the store code, 4 the phone number, 8 the address, 0x10 the name and 0x20
 * isActive.
 */
package app.checkout.orderreturn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CustomerReturnStoreAddressDto(
    @SerialName(value = "customerReturnStoreAdressId")
    public val customerReturnStoreAddressId: Long? = null,
    @SerialName(value = "stroreCode")
    public val storeCode: String? = null,
    @SerialName(value = "storePhoneNumber")
    public val storePhoneNumber: String? = null,
    @SerialName(value = "storeAddress")
    public val storeAddress: String? = null,
    @SerialName(value = "storeName")
    public val storeName: String? = null,
    @SerialName(value = "isActive")
    public val isActive: Boolean? = null
) {
    // Used by the serializer: a field whose bit is unset in seenFields stays null.
    public constructor(
        seenFields: Int,
        customerReturnStoreAddressId: Long?,
        storeCode: String?,
        storePhoneNumber: String?,
        storeAddress: String?,
        storeName: String?,
        isActive: Boolean?
    ) : this(
        if ((seenFields and 1) == 0) null else customerReturnStoreAddressId,
        if ((seenFields and 2) == 0) null else storeCode,
        if ((seenFields and 4) == 0) null else storePhoneNumber,
        if ((seenFields and 8) == 0) null else storeAddress,
        if ((seenFields and 0x10) == 0) null else storeName,
        if ((seenFields and 0x20) == 0) null else isActive
    )

}
