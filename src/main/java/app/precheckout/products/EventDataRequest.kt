package app.precheckout.products

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null (eventType to 0), so a missing key decodes as that default.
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
) {
    /** The kind of list the event names (254: a tag or search tag, 63: a category). */
    var eventType: Int = 0
        private set

    /** The list's display name (the category's), which the request's keyword check reads. */
    var name: String? = null
        private set

    /** The filter screen's event data: its kind, the category id, the tag and the list's name. */
    constructor(eventType: Int, categoryId: Long?, tag: String?, name: String?) : this(searchTag = tag, categoryId = categoryId) {
        this.eventType = eventType
        this.name = name
    }
}
