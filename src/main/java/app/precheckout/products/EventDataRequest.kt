package app.precheckout.products

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes as null.
 */
@Serializable
data class EventDataRequest(
    val searchTag: String? = null,
    val categoryId: Long? = null,
    val genderId: Long? = null,
    val productGroupId: Long? = null,
    val modelId: Long? = null,
    val optionId: Long? = null,
    val urlPath: String? = null,
    val treeId: Long? = null,
)
