package contactform2

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty object and a missing object decode to equal values.
 */
@Serializable(with = ContactSubTopicDtoSerializer::class)
data class ContactSubTopicDto(
    val subTopicSubjectId: String? = null,
    val subTopicSubject: String? = null,
) {
    // Bits of [seen] mark which fields were present in the decoded input; absent ones become null.
    constructor(seen: Int, subTopicSubjectId: String?, subTopicSubject: String?) : this(
        if ((seen and 0x1) == 0) null else subTopicSubjectId,
        if ((seen and 0x2) == 0) null else subTopicSubject,
    )

    /**
     * Labels are fixed text, independent of the property names.
     */
    override fun toString(): String {
        return buildString {
            append("ContactSubTopicDto(")
            append("subTopicSubjectId=").append(subTopicSubjectId)
            append(", subTopicSubject=").append(subTopicSubject)
            append(")")
        }
    }

    companion object {
    }
}
