/*
 * Converts ContactMessageRequest to and from any kotlinx.serialization format by hand. One index
 * from 0 to 13 ties together each descriptor element, its entry in childSerializers, its branch in
 * deserialize, its bit in the seen mask and its block in serialize. A field can therefore only be
 * added, removed or moved by changing all five places and the data class constructor together.
 * deserialize accepts elements in whatever order the decoder reports them and leaves absent ones
 * null, while serialize writes present fields in index order. The Suppress annotation allows the
 * imports from kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contactform2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * As an object, its descriptor is built once, on first use, and then shared by every encode and
 * decode call.
 */
object ContactMessageRequestSerializer : GeneratedSerializer<ContactMessageRequest> {
    /**
     * Formats see the serial name given here, which does not follow this file's package, rather
     * than the Kotlin class name. The count 14 has to equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.contactform.ContactMessageRequest", this, 14).apply {
            // Each element name is the key a format such as JSON reads and writes, and each is
            // marked optional with true. deserialize below demands none of them, so an input
            // missing every key still decodes.
            addElement("messageText", true)
            addElement("topicSubjectId", true)
            addElement("topicSubjectText", true)
            addElement("caseTypesSubjectId", true)
            addElement("caseTypesSubjectText", true)
            addElement("subTopicSubjectId", true)
            addElement("subTopicSubjectText", true)
            addElement("orderNumber", true)
            addElement("email", true)
            addElement("phoneNumber", true)
            addElement("firstName", true)
            addElement("lastName", true)
            // Index 12 is the only Long element and index 13 the only Int; all the others are
            // strings.
            addElement("customerId", true)
            addElement("requestType", true)
        }

    /**
     * Returns one nullable serializer per element in index order; the Long and Int entries at
     * positions 12 and 13 must stay aligned with the descriptor's indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            IntSerializer.nullable,
        )
    }

    /**
     * Rebuilds a ContactMessageRequest by reading elements until the decoder signals the end,
     * recording which ones it saw.
     */
    override fun deserialize(decoder: Decoder): ContactMessageRequest {
        val descriptor2: SerialDescriptor = descriptor
        // Opens the structure, and every element is read through this CompositeDecoder;
        // endStructure must close it after the loop.
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor2)
        var messageText: String?
        var topicSubjectId: String?
        var topicSubjectText: String?
        var caseTypesSubjectId: String?
        var caseTypesSubjectText: String?
        var subTopicSubjectId: String?
        var subTopicSubjectText: String?
        var orderNumber: String?
        var email: String?
        var phoneNumber: String?
        var firstName: String?
        var lastName: String?
        var customerId: Long?
        var requestType: Int?
        var keepReading = true
        // Starts empty, so a payload with no recognised keys yields a request whose fields are all
        // null.
        var seen = 0
        // Every local starts as null because its current value is passed as the previous value
        // when its element is decoded.
        topicSubjectText = null
        orderNumber = null
        topicSubjectId = null
        email = null
        messageText = null
        phoneNumber = null
        firstName = null
        lastName = null
        requestType = null
        customerId = null
        subTopicSubjectText = null
        subTopicSubjectId = null
        caseTypesSubjectId = null
        caseTypesSubjectText = null
        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop; otherwise it gives the index of the next key found.
        while (keepReading) {
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor2)
            when (decodeElementIndex) {
                -1 -> keepReading = false
                // Example: for an input holding email then customerId, the decoder reports 8 and
                // then 12. seen becomes 256 or 4096, which is 4352 (0x1100), and only those two
                // fields survive the constructor's checks.
                0 -> {
                    // If the same key appears twice, the later value replaces the earlier one, and
                    // setting the bit again changes nothing.
                    messageText = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer, messageText)
                    // The bit values here must equal the masks the data class's secondary
                    // constructor tests, from 1 for messageText through 8192 for requestType.
                    seen = seen or 1
                }
                1 -> {
                    topicSubjectId = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer, topicSubjectId)
                    seen = seen or 2
                }
                2 -> {
                    topicSubjectText =
                        beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer, topicSubjectText)
                    seen = seen or 4
                }
                3 -> {
                    caseTypesSubjectId =
                        beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer, caseTypesSubjectId)
                    seen = seen or 8
                }
                4 -> {
                    caseTypesSubjectText =
                        beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer, caseTypesSubjectText)
                    seen = seen or 16
                }
                5 -> {
                    subTopicSubjectId =
                        beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer, subTopicSubjectId)
                    seen = seen or 32
                }
                6 -> {
                    subTopicSubjectText =
                        beginStructure.decodeNullableSerializableElement(descriptor2, 6, StringSerializer, subTopicSubjectText)
                    seen = seen or 64
                }
                7 -> {
                    orderNumber = beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer, orderNumber)
                    seen = seen or 128
                }
                8 -> {
                    email = beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer, email)
                    seen = seen or 256
                }
                9 -> {
                    phoneNumber = beginStructure.decodeNullableSerializableElement(descriptor2, 9, StringSerializer, phoneNumber)
                    seen = seen or 512
                }
                10 -> {
                    firstName = beginStructure.decodeNullableSerializableElement(descriptor2, 10, StringSerializer, firstName)
                    seen = seen or 1024
                }
                11 -> {
                    lastName = beginStructure.decodeNullableSerializableElement(descriptor2, 11, StringSerializer, lastName)
                    seen = seen or 2048
                }
                12 -> {
                    // An explicit null for customerId still sets bit 4096 while the field stays
                    // null, which the constructor cannot tell apart from an absent key.
                    customerId = beginStructure.decodeNullableSerializableElement(
                        descriptor2,
                        12,
                        LongSerializer,
                        customerId
                    )
                    seen = seen or 4096
                }
                13 -> {
                    // This is the last index, 13; any index above it falls to the else branch and
                    // throws UnknownFieldException.
                    requestType =
                        beginStructure.decodeNullableSerializableElement(descriptor2, 13, IntSerializer, requestType)
                    seen = seen or 8192
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened at the top, after the decoder has reported -1 and before the
        // object is built.
        beginStructure.endStructure(descriptor2)
        // The arguments are positional and must follow the secondary constructor's order, with the
        // mask first.
        return ContactMessageRequest(
            seen,
            messageText,
            topicSubjectId,
            topicSubjectText,
            caseTypesSubjectId,
            caseTypesSubjectText,
            subTopicSubjectId,
            subTopicSubjectText,
            orderNumber,
            email,
            phoneNumber,
            firstName,
            lastName,
            customerId,
            requestType,
        )
    }

    /**
     * Writes each element in index order, skipping those left out by the rule below, then closes
     * the structure.
     */
    override fun serialize(encoder: Encoder, value: ContactMessageRequest) {
        val descriptor2: SerialDescriptor = descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor2)
        // A field is written when it is non-null, or when the encoder asks for default values, in
        // which case a null is written too. For example, a null messageText is left out entirely
        // unless shouldEncodeElementDefault returns true.
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 0) ||
            value.messageText != null
        ) {
            // Writes the String through StringSerializer when it is non-null, and a null marker
            // otherwise.
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                0,
                StringSerializer,
                value.messageText,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 1) ||
            value.topicSubjectId != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                1,
                StringSerializer,
                value.topicSubjectId,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 2) ||
            value.topicSubjectText != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                2,
                StringSerializer,
                value.topicSubjectText,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 3) ||
            value.caseTypesSubjectId != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                3,
                StringSerializer,
                value.caseTypesSubjectId,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 4) ||
            value.caseTypesSubjectText != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                4,
                StringSerializer,
                value.caseTypesSubjectText,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 5) ||
            value.subTopicSubjectId != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                5,
                StringSerializer,
                value.subTopicSubjectId,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 6) ||
            value.subTopicSubjectText != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                6,
                StringSerializer,
                value.subTopicSubjectText,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 7) ||
            value.orderNumber != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                7,
                StringSerializer,
                value.orderNumber,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 8) ||
            value.email != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                8,
                StringSerializer,
                value.email,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 9) ||
            value.phoneNumber != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                9,
                StringSerializer,
                value.phoneNumber,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 10) ||
            value.firstName != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                10,
                StringSerializer,
                value.firstName,
            )
        }
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 11) ||
            value.lastName != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                11,
                StringSerializer,
                value.lastName,
            )
        }
        // The same rule applies to customerId, which is written through LongSerializer.
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 12) ||
            value.customerId != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                12,
                LongSerializer,
                value.customerId,
            )
        }
        // The same rule applies to requestType, which is written through IntSerializer.
        if (
            beginStructure.shouldEncodeElementDefault(descriptor2, 13) ||
            value.requestType != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                13,
                IntSerializer,
                value.requestType,
            )
        }
        // Closes the structure opened by beginStructure; it must come after every element is
        // written.
        beginStructure.endStructure(descriptor2)
    }
}
