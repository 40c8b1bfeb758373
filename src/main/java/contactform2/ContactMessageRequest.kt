/*
 * Carries the fields of one contact form message, every one nullable and defaulting to null, and
 * is read and written by ContactMessageRequestSerializer. The secondary constructor is where that
 * serializer's deserialize builds the object. It takes a presence mask in which bit 0x1 stands for
 * messageText and each later field takes the next power of two, up to 0x2000 for requestType. It
 * keeps a field only when that field's bit is set. toString prints all fourteen fields in
 * declaration order.
 */
package contactform2

import kotlinx.serialization.Serializable

/**
 * The serializer named here calls the secondary constructor positionally after the mask, so its
 * arguments must follow the order of these parameters.
 */
@Serializable(with = ContactMessageRequestSerializer::class)
data class ContactMessageRequest(
    val messageText: String? = null,
    val topicSubjectId: String? = null,
    val topicSubjectText: String? = null,
    val caseTypesSubjectId: String? = null,
    val caseTypesSubjectText: String? = null,
    val subTopicSubjectId: String? = null,
    val subTopicSubjectText: String? = null,
    val orderNumber: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val customerId: Long? = null,
    val requestType: Int? = null,
) {
    // Bits of [seen] mark which fields were present in the decoded input; absent ones become null.
    constructor(
        seen: Int,
        messageText: String?,
        topicSubjectId: String?,
        topicSubjectText: String?,
        caseTypesSubjectId: String?,
        caseTypesSubjectText: String?,
        subTopicSubjectId: String?,
        subTopicSubjectText: String?,
        orderNumber: String?,
        email: String?,
        phoneNumber: String?,
        firstName: String?,
        lastName: String?,
        customerId: Long?,
        requestType: Int?,
    ) : this(
        if ((seen and 0x1) == 0) null else messageText,
        if ((seen and 0x2) == 0) null else topicSubjectId,
        if ((seen and 0x4) == 0) null else topicSubjectText,
        if ((seen and 0x8) == 0) null else caseTypesSubjectId,
        if ((seen and 0x10) == 0) null else caseTypesSubjectText,
        if ((seen and 0x20) == 0) null else subTopicSubjectId,
        if ((seen and 0x40) == 0) null else subTopicSubjectText,
        if ((seen and 0x80) == 0) null else orderNumber,
        if ((seen and 0x100) == 0) null else email,
        if ((seen and 0x200) == 0) null else phoneNumber,
        if ((seen and 0x400) == 0) null else firstName,
        if ((seen and 0x800) == 0) null else lastName,
        if ((seen and 0x1000) == 0) null else customerId,
        if ((seen and 0x2000) == 0) null else requestType,
    )

    /**
     * The three id fields are labelled topicSubjectID, caseTypesSubjectID and subTopicSubjectID
     * here, not by their property names, and a null field prints as the text null.
     */
    override fun toString(): String {
        return buildString {
            append("ContactMessageRequest(")
            append("messageText=").append(messageText)
            append(", topicSubjectID=").append(topicSubjectId)
            append(", topicSubjectText=").append(topicSubjectText)
            append(", caseTypesSubjectID=").append(caseTypesSubjectId)
            append(", caseTypesSubjectText=").append(caseTypesSubjectText)
            append(", subTopicSubjectID=").append(subTopicSubjectId)
            append(", subTopicSubjectText=").append(subTopicSubjectText)
            append(", orderNumber=").append(orderNumber)
            append(", email=").append(email)
            append(", phoneNumber=").append(phoneNumber)
            append(", firstName=").append(firstName)
            append(", lastName=").append(lastName)
            append(", customerId=").append(customerId)
            append(", requestType=").append(requestType)
            append(")")
        }
    }

    companion object {
    }
}
