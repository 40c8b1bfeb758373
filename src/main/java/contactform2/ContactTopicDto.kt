/*
 * Holds one contact topic, a subject text and its id, both nullable and defaulting to null,
 * serialized by ContactTopicDtoSerializer. Its secondary constructor takes that serializer's
 * presence mask, with bit 0x1 for the subject and 0x2 for the id.
 */
package contactform2

import kotlinx.serialization.Serializable

@Serializable(with = ContactTopicDtoSerializer::class)
data class ContactTopicDto(
    val contactTopicSubject: String? = null,
    val contactTopicSubjectId: String? = null,
) {
    // Bits of [seen] mark which fields were present in the decoded input; absent ones become null.
    constructor(seen: Int, contactTopicSubject: String?, contactTopicSubjectId: String?) : this(
        if ((seen and 0x1) == 0) null else contactTopicSubject,
        if ((seen and 0x2) == 0) null else contactTopicSubjectId,
    )

    /**
     * The id is labelled contactTopicSubjectID here, not by its property name.
     */
    override fun toString(): String {
        return buildString {
            append("ContactTopicDto(")
            append("contactTopicSubject=").append(contactTopicSubject)
            append(", contactTopicSubjectID=").append(contactTopicSubjectId)
            append(")")
        }
    }

    companion object {
    }
}
