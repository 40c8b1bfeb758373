package contactform2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ContactSubTopicResponseSerializer::class)
class ContactSubTopicResponse : BaseResponse {
    val subTopicList: List<ContactSubTopicDto>?

    /** The sub topics under the name the contact form's view model reads them by. */
    val subSubjectList get() = subTopicList

    // Bit 0x2 of [seen] marks whether the sub-topic list was present in the decoded input.
    constructor(seen: Int, status: ResponseStatus?, subTopicList: List<ContactSubTopicDto>?) : super(seen, status) {
        // With seen = 1 (status only), the list stays null even if one was passed in.
        this.subTopicList = if ((seen and 0x2) == 0) null else subTopicList
    }

    /**
     * Equality looks only at subTopicList, and status is not compared. hashCode uses the same
     * field so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactSubTopicResponse) return false
        if (subTopicList != other.subTopicList) return false
        return true
    }

    override fun hashCode(): Int {
        return subTopicList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ContactSubTopicResponse(subTopicList=$subTopicList)"
    }

    companion object {
        /**
         * Slot i matches element i. Slot 0 is null because status has a fixed serializer.
         * PUBLICATION lets several threads run the initializer at once and keeps the first result.
         */
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContactSubTopicDto.serializer()) },
        )
    }
}
