/*
 * Maps UpdateCustomerRequest to and from fifteen optional, nullable elements holding strings,
 * booleans, an Int and a Long. Element indexes 0 to 14 follow the constructor's parameter order.
 * That order is shared by five places: addElement, childSerializers, the decode branches, the
 * positional constructor call and the encode steps. deserialize collects values into locals as the
 * decoder yields indexes and builds the request after the done signal. serialize reads every
 * property first, then writes indexes 0 to 14 in turn. Adding, removing or reordering a property
 * means updating all five places together, or values end up in the wrong fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UpdateCustomerRequestSerializer : GeneratedSerializer<UpdateCustomerRequest> {
    /**
     * The count 15 must equal the number of addElement calls below. Every element is marked
     * optional, so absent input keys leave the decode locals at their starting values.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.userinfo.UpdateCustomerRequest",
            this, 15).apply {
            addElement("email", true)
            addElement("name", true)
            addElement("lastName", true)
            addElement("phoneAreaCode", true)
            addElement("phoneNumber", true)
            addElement("alertMeWithEMail", true)
            addElement("alertMeWithSms", true)
            addElement("alertMeWithCall", true)
            addElement("isIlluminatingTextShowed", true)
            addElement("updateCustomerBeginRequestType", true)
            addElement("isApproved", true)
            addElement("activationCode", true)
            addElement("birthDate", true)
            addElement("languageId", true)
            addElement("customerEmail", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer instance is reused for every string slot. The layout is: 0–4
        // string, 5–8 boolean, 9 Int, 10 boolean, 11–12 string, 13 Long, 14 string.
        val singleton = String.serializer()
        return arrayOf(singleton.nullable,
            singleton.nullable,
            singleton.nullable,
            singleton.nullable,
            singleton.nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            singleton.nullable,
            singleton.nullable,
            Long.serializer().nullable,
            singleton.nullable)
    }

    override fun deserialize(decoder: Decoder): UpdateCustomerRequest {
        val decode = descriptor
        val compositeDecoder = decoder.beginStructure(decode)
        // The locals are declared in a different order from the indexes. Only the branch index and
        // the constructor position tie each local to its element.
        var updateCustomerBeginRequestType: Int? = null
        var languageId: Long? = null
        var birthDate: String? = null
        var isApproved: Boolean? = null
        var activationCode: String? = null
        var customerEmail: String? = null
        var lastName: String? = null
        var phoneAreaCode: String? = null
        var phoneNumber: String? = null
        var alertMeWithEMail: Boolean? = null
        var alertMeWithSms: Boolean? = null
        var alertMeWithCall: Boolean? = null
        // an absent element keeps the class default
        var isIlluminatingTextShowed: Boolean? = false
        var email: String? = null
        var name: String? = null
        var running = true
        // Ends only when the decoder reports -1. Any index above 14, or any other negative value,
        // throws UnknownFieldException with that index.
        while (running) {
            // Branch index n feeds the local passed as constructor argument n below. A repeated
            // key overwrites the earlier value.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(decode)) {
                0 -> email = compositeDecoder.decodeNullableSerializableElement(decode, 0,
                    String.serializer(), email) as String?
                -1 -> running = false
                // The remaining branches follow the same pattern. At index 8, an absent key keeps
                // false, while an explicit null decodes to null, so those two inputs give
                // different requests.
                1 -> name = compositeDecoder.decodeNullableSerializableElement(decode, 1,
                    String.serializer(), name) as String?
                2 -> lastName = compositeDecoder.decodeNullableSerializableElement(decode, 2,
                    String.serializer(), lastName) as String?
                3 -> phoneAreaCode = compositeDecoder.decodeNullableSerializableElement(decode, 3,
                    String.serializer(), phoneAreaCode) as String?
                4 -> phoneNumber = compositeDecoder.decodeNullableSerializableElement(decode, 4,
                    String.serializer(), phoneNumber) as String?
                5 -> alertMeWithEMail = compositeDecoder.decodeNullableSerializableElement(decode, 5,
                    Boolean.serializer(), alertMeWithEMail) as Boolean?
                6 -> alertMeWithSms = compositeDecoder.decodeNullableSerializableElement(decode, 6,
                    Boolean.serializer(), alertMeWithSms) as Boolean?
                7 -> alertMeWithCall = compositeDecoder.decodeNullableSerializableElement(decode, 7,
                    Boolean.serializer(), alertMeWithCall) as Boolean?
                8 -> isIlluminatingTextShowed = compositeDecoder.decodeNullableSerializableElement(decode, 8,
                    Boolean.serializer(), isIlluminatingTextShowed) as Boolean?
                9 -> updateCustomerBeginRequestType = compositeDecoder.decodeNullableSerializableElement(decode, 9,
                    Int.serializer(), updateCustomerBeginRequestType) as Int?
                10 -> isApproved = compositeDecoder.decodeNullableSerializableElement(decode, 10,
                    Boolean.serializer(), isApproved) as Boolean?
                11 -> activationCode = compositeDecoder.decodeNullableSerializableElement(decode, 11,
                    String.serializer(), activationCode) as String?
                12 -> birthDate = compositeDecoder.decodeNullableSerializableElement(decode, 12,
                    String.serializer(), birthDate) as String?
                13 -> languageId = compositeDecoder.decodeNullableSerializableElement(decode, 13,
                    Long.serializer(), languageId) as Long?
                14 -> customerEmail = compositeDecoder.decodeNullableSerializableElement(decode, 14,
                    String.serializer(), customerEmail) as String?
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened before the loop. It must come after the loop and before the
        // result is built.
        compositeDecoder.endStructure(decode)
        // Arguments are positional, so their order must match the data class: email first,
        // customerEmail last, the Int at index 9 and the Long at index 13.
        return UpdateCustomerRequest(email, name, lastName,
            phoneAreaCode, phoneNumber, alertMeWithEMail, alertMeWithSms,
            alertMeWithCall, isIlluminatingTextShowed, updateCustomerBeginRequestType,
            isApproved, activationCode, birthDate,
            languageId,
            customerEmail)
    }

    override fun serialize(encoder: Encoder, value: UpdateCustomerRequest) {
        // encode holds customerEmail, which is written last as element 14.
        val encode = value.customerEmail
        val languageId = value.languageId
        val birthDate = value.birthDate
        val activationCode = value.activationCode
        val isApproved = value.isApproved
        val updateCustomerBeginRequestType = value.updateCustomerBeginRequestType
        val isIlluminatingTextShowed = value.isIlluminatingTextShowed
        val alertMeWithCall = value.alertMeWithCall
        val alertMeWithSms = value.alertMeWithSms
        val alertMeWithEMail = value.alertMeWithEMail
        val phoneNumber = value.phoneNumber
        val phoneAreaCode = value.phoneAreaCode
        val lastName = value.lastName
        val name = value.name
        val email = value.email
        val serialDescriptor =
            this.descriptor
        // Every property has already been copied into a local, so writing now goes strictly by
        // index from 0 to 14.
        val endStructure = encoder.beginStructure(serialDescriptor)
        // Each step writes its element when the format asks for defaults or the value is not null.
        // With only email and name set and defaults off, elements 0 and 1 are the only output.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 0) || email != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), email)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 1) || name != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), name)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 2) || lastName != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                2, String.serializer(), lastName)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 3) || phoneAreaCode != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                3, String.serializer(), phoneAreaCode)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 4) || phoneNumber != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                4, String.serializer(), phoneNumber)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 5) || alertMeWithEMail != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                5, Boolean.serializer(), alertMeWithEMail)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 6) || alertMeWithSms != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                6, Boolean.serializer(), alertMeWithSms)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 7) || alertMeWithCall != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                7, Boolean.serializer(), alertMeWithCall)
        }
        // this element defaults to false, so only other values are written
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 8) || isIlluminatingTextShowed != false) {
            // A null value passes the != false test, so null is written explicitly. True is always
            // written, and false is skipped unless defaults are requested.
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                8, Boolean.serializer(), isIlluminatingTextShowed)
        }
        // The Int is written as is, with no range check. A null value is omitted when defaults are
        // off.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 9) || updateCustomerBeginRequestType != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                9, Int.serializer(), updateCustomerBeginRequestType)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 10) || isApproved != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                10, Boolean.serializer(), isApproved)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 11) || activationCode != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                11, String.serializer(), activationCode)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 12) || birthDate != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                12, String.serializer(), birthDate)
        }
        // languageId is written through the Long serializer, so values beyond the Int range keep
        // their full width.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 13) || languageId != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                13, Long.serializer(), languageId)
        }
        // customerEmail, held in encode, is the final element and goes out after every other one.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 14) || encode != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                14, String.serializer(), encode)
        }
        // Closes the structure once all fifteen elements have been considered, matching the
        // beginStructure call above.
        endStructure.endStructure(serialDescriptor)
    }
}
