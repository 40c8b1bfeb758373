/*
 * Describes one return option in serialized form: id, title, logo, its message list, store-return
 * campaign data, a shipping company model and a flag for sub-options, all nullable with null
 * defaults. The mask constructor keeps a value only when its bit is set, with bits 1 through 0x80
 * following the parameter order, so a mask of 0x09 keeps only id and messageList. The companion's
 * array holds per-element lazy serializers, non-null only at index 3 for the message list.
 */
package app.checkout.orderreturn

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class ReturnOptionDto(
    @SerialName(value = "returnOptionId")
    public val id: Long? = null,
    @SerialName(value = "title")
    public val title: String? = null,
    @SerialName(value = "logoUrl")
    public val logoUrl: String? = null,
    @SerialName(value = "returnOptionMessages")
    public val messageList: List<ReturnOptionMessageDto>? = null,
    @SerialName(value = "isStoreReturnCampaign")
    public val isStoreReturnCampaign: Boolean? = null,
    @SerialName(value = "storeReturnCampaignMessage")
    public val storeReturnCampaignMessage: String? = null,
    @SerialName(value = "returnShippingCompanyModel")
    public val returnShippingCompanyModel: ReturnShippingCompanyDto? = null,
    @SerialName(value = "hasSubReturnOptions")
    public val hasSubReturnOptions: Boolean? = null
) {
    // Used by the serializer: a field whose bit is unset in seenFields stays null.
    public constructor(
        seenFields: Int,
        id: Long?,
        title: String?,
        logoUrl: String?,
        messageList: List<ReturnOptionMessageDto>?,
        isStoreReturnCampaign: Boolean?,
        storeReturnCampaignMessage: String?,
        returnShippingCompanyModel: ReturnShippingCompanyDto?,
        hasSubReturnOptions: Boolean?
    ) : this(
        if ((seenFields and 1) == 0) null else id,
        if ((seenFields and 2) == 0) null else title,
        if ((seenFields and 4) == 0) null else logoUrl,
        if ((seenFields and 8) == 0) null else messageList,
        if ((seenFields and 0x10) == 0) null else isStoreReturnCampaign,
        if ((seenFields and 0x20) == 0) null else storeReturnCampaignMessage,
        if ((seenFields and 0x40) == 0) null else returnShippingCompanyModel,
        if ((seenFields and 0x80) == 0) null else hasSubReturnOptions
    )

    public companion object {
        // Array positions match element indices. The slot at index 3 builds the ListSerializer on
        // first access, and in PUBLICATION mode concurrent first calls may each run the
        // initializer while only one result is kept.
        @JvmField
        public val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null,
            null, lazy<KSerializer<*>>(mode =
        LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(ReturnOptionMessageDto.serializer())
        }, null, null, null, null)
    }
}
