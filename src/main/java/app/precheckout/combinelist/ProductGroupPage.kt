/*
 * Holds one product group page as read from or written to a serialized form. Every field is
 * nullable and defaults to null, so any key may be missing. Serialization goes through
 * ProductGroupPageSerializer, and the companion's serializers array gives that serializer the list
 * serializer that lookList needs.
 */
package app.precheckout.combinelist

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ProductGroupPageSerializer::class)
data class ProductGroupPage(
    @SerialName("applicationID")
    val applicationID: Long? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("endDate")
    val endDate: String? = null,
    @SerialName("genderID")
    val genderID: Long? = null,
    @SerialName("keywords")
    val keywords: String? = null,
    @SerialName("languageID")
    val languageID: Long? = null,
    @SerialName("lookList")
    val lookList: List<LookList?>? = null,
    @SerialName("navigationText")
    val navigationText: String? = null,
    @SerialName("productGroupID")
    val productGroupID: Long? = null,
    @SerialName("productGroupPageFormat")
    val productGroupPageFormat: ProductGroupPageFormat? = null,
    @SerialName("productGroupPageFormatID")
    val productGroupPageFormatID: Long? = null,
    @SerialName("productGroupPageID")
    val productGroupPageID: Long? = null,
    @SerialName("productGroupPageStatusID")
    val productGroupPageStatusID: Long? = null,
    @SerialName("startDate")
    val startDate: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("viewKey")
    val viewKey: String? = null
) {
    /**
     * The array has 16 slots in the order of the constructor parameters and the descriptor
     * elements, so slot 6 is lookList, and moving a field means moving its slot too. PUBLICATION
     * mode lets racing threads each build the serializer but publishes only one of them.
     */
    companion object {
        // Element serializers created on first use, indexed by element; only lookList needs one.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LookList.serializer().nullable) },
            null, null, null, null, null, null, null, null, null
        )
    }
}
