/*
 * Converts CustomerDto to and from any kotlinx.serialization format through a fixed table of 32
 * named, optional, nullable elements. The descriptor fixes each element's name and index, and
 * childSerializers gives the serializer for each index in the same order. deserialize and
 * serialize both address elements only by those indexes, so all four must be kept in step.
 * deserialize gathers elements in whatever order the decoder reports them and builds one
 * CustomerDto at the end, while serialize walks indexes 0 to 31 and skips null properties unless
 * the encoder asks for defaults. The file-level suppressions and opt-ins let the code reference
 * the library's internal and experimental classes imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.customer.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A single shared instance: its only field is the descriptor built once at initialization, and
 * each call keeps its working values in local variables.
 */
object CustomerDtoSerializer : GeneratedSerializer<CustomerDto> {
    /**
     * The 32 passed to the constructor is the element count and must equal the number of
     * addElement calls below; passing this lets the descriptor ask this object for
     * childSerializers when it needs each element's own descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.login.CustomerDto", this, 32).apply {
            // Each addElement call takes the next index starting at 0, so cityId is element 0 and
            // testCluster element 31. The name is the key read and written in the format, and true
            // marks the element optional, so input may leave it out.
            addElement("cityId", true)
            addElement("createTime", true)
            addElement("customerId", true)
            addElement("customerType", true)
            addElement("dateOfBirth", true)
            addElement("email", true)
            addElement("firstName", true)
            addElement("genderId", true)
            addElement("hasValidatedPhoneNumber", true)
            // Elements 9 and 10 are the only list-valued ones; every other element holds a single
            // Long, String or Boolean.
            addElement("interestedCampaignChoices", true)
            addElement("interestedCategories", true)
            addElement("lastLoginDate", true)
            addElement("lastName", true)
            addElement("masterpassPhoneNumber", true)
            addElement("phoneAreaCode", true)
            addElement("phoneNumber", true)
            addElement("phoneValidateCountyId", true)
            addElement("regionId", true)
            // languageId and languageName (18 and 19) use the same key names as
            // SupportLanguagesDto, but here they are two flat elements of this object, not a
            // nested one.
            addElement("languageId", true)
            addElement("languageName", true)
            addElement("status", true)
            addElement("userName", true)
            addElement("isEmailConfirmed", true)
            addElement("emailValidationMessage", true)
            addElement("emailConfirmationMessage", true)
            addElement("isConfirmationEmailSent", true)
            addElement("isLoginedByNewDevice", true)
            addElement("hasCommunicationPermission", true)
            addElement("isPersonalizationAllowed", true)
            addElement("isLcwEmployee", true)
            addElement("isEcomTester", true)
            addElement("testCluster", true)
        }

    /**
     * Position i in the returned array must describe element i of the descriptor, which reads this
     * array to describe each element; entries out of order would give an element the wrong type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Every entry is wrapped with nullable, matching the nullable locals in deserialize. For
        // example, entry 0 (cityId) is a nullable Long, entry 7 (genderId) a nullable String
        // despite its name, and entry 9 a nullable list whose items use
        // InterestedCampaignChoiceDto's own serializer.
        return arrayOf(
            LongSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            (ListSerializer(InterestedCampaignChoiceDto.serializer())).nullable,
            ListSerializer(StringSerializer).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * Reads one CustomerDto. It opens a structure for the descriptor, repeatedly asks which
     * element comes next and stores it in the matching local, then closes the structure once the
     * decoder signals the end and passes all 32 locals to the constructor.
     */
    override fun deserialize(decoder: Decoder): CustomerDto {
        // Copies the property into a local so every call below uses the same descriptor instance.
        val descriptor = descriptor
        // All element reads go through the returned composite decoder; the outer decoder is not
        // used again in this method.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each local's type matches childSerializers at the same position, for example Long? for
        // index 0 and String? for index 1.
        var cityId: Long? = null
        var createTime: String? = null
        var customerId: Long? = null
        var customerType: String? = null
        var dateOfBirth: String? = null
        var email: String? = null
        var firstName: String? = null
        var genderId: String? = null
        var hasValidatedPhoneNumber: Boolean? = null
        var interestedCampaignChoices: List<InterestedCampaignChoiceDto>? = null
        var interestedCategories: List<String>? = null
        var lastLoginDate: String? = null
        var lastName: String? = null
        var masterpassPhoneNumber: String? = null
        var phoneAreaCode: String? = null
        var phoneNumber: String? = null
        var phoneValidateCountyId: Long? = null
        var regionId: Long? = null
        var languageId: Long? = null
        var languageName: String? = null
        var status: String? = null
        var userName: String? = null
        var isEmailConfirmed: Boolean? = null
        var emailValidationMessage: String? = null
        var emailConfirmationMessage: String? = null
        var isConfirmationEmailSent: Boolean? = null
        var isLoginedByNewDevice: Boolean? = null
        var hasCommunicationPermission: Boolean? = null
        var isPersonalizationAllowed: Boolean? = null
        var isLcwEmployee: Boolean? = null
        var isEcomTester: Boolean? = null
        var testCluster: String? = null
        // Cleared only by the end marker; an exception from the decoder or from the else branch
        // leaves the loop instead.
        var decoding = true
        // Bit n is set once element n has been read
        var seenMask = 0
        while (decoding) {
            // The decoder chooses the order, so input keys need not follow descriptor order, and a
            // key repeated in the input yields its index again.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    decoding = false
                }

                0 -> {
                    // The value read so far is passed as the previous value, so a repeated key is
                    // handed the earlier result; the returned value, which is null when the input
                    // holds an explicit null, replaces the local.
                    cityId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, cityId) as Long?
                    seenMask = seenMask or 1
                }

                1 -> {
                    // Every branch below follows the same pattern: index, serializer and local all
                    // match childSerializers at that position, so index 1 is read with
                    // StringSerializer into createTime.
                    createTime =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, createTime) as String?
                    seenMask = seenMask or 2
                }

                2 -> {
                    customerId =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 2, LongSerializer, customerId) as Long?
                    seenMask = seenMask or 4
                }

                3 -> {
                    customerType =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, customerType) as String?
                    seenMask = seenMask or 8
                }

                4 -> {
                    dateOfBirth =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, dateOfBirth) as String?
                    seenMask = seenMask or 16
                }

                5 -> {
                    email = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, email) as String?
                    seenMask = seenMask or 32
                }

                6 -> {
                    firstName =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, firstName) as String?
                    seenMask = seenMask or 64
                }

                7 -> {
                    genderId =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, genderId) as String?
                    seenMask = seenMask or 128
                }

                8 -> {
                    hasValidatedPhoneNumber =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, hasValidatedPhoneNumber) as Boolean?
                    seenMask = seenMask or 256
                }

                // A new list serializer wrapping InterestedCampaignChoiceDto's item serializer is
                // built on each read of element 9; the result is either null or a whole list.
                9 -> {
                    interestedCampaignChoices =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            ListSerializer(InterestedCampaignChoiceDto.serializer()),
                            interestedCampaignChoices
                        ) as List<InterestedCampaignChoiceDto>?
                    seenMask = seenMask or 512
                }

                // A null in place of the whole list yields null, but the items are read with
                // StringSerializer, which is not nullable.
                10 -> {
                    interestedCategories =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            ListSerializer(StringSerializer),
                            interestedCategories
                        ) as List<String>?
                    seenMask = seenMask or 1024
                }

                11 -> {
                    lastLoginDate =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, lastLoginDate) as String?
                    seenMask = seenMask or 2048
                }

                12 -> {
                    lastName =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer, lastName) as String?
                    seenMask = seenMask or 4096
                }

                13 -> {
                    masterpassPhoneNumber =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer, masterpassPhoneNumber) as String?
                    seenMask = seenMask or 8192
                }

                14 -> {
                    phoneAreaCode =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, phoneAreaCode) as String?
                    seenMask = seenMask or 16384
                }

                15 -> {
                    phoneNumber =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer, phoneNumber) as String?
                    seenMask = seenMask or 32768
                }

                16 -> {
                    phoneValidateCountyId =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 16, LongSerializer, phoneValidateCountyId) as Long?
                    seenMask = seenMask or 65536
                }

                17 -> {
                    regionId =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 17, LongSerializer, regionId) as Long?
                    seenMask = seenMask or 131072
                }

                18 -> {
                    languageId =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 18, LongSerializer, languageId) as Long?
                    seenMask = seenMask or 262144
                }

                19 -> {
                    languageName =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, languageName) as String?
                    seenMask = seenMask or 524288
                }

                20 -> {
                    status = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer, status) as String?
                    seenMask = seenMask or 1048576
                }

                21 -> {
                    userName =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, userName) as String?
                    seenMask = seenMask or 2097152
                }

                22 -> {
                    isEmailConfirmed =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 22, BooleanSerializer, isEmailConfirmed) as Boolean?
                    seenMask = seenMask or 4194304
                }

                23 -> {
                    emailValidationMessage =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, emailValidationMessage) as String?
                    seenMask = seenMask or 8388608
                }

                24 -> {
                    emailConfirmationMessage =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer, emailConfirmationMessage) as String?
                    seenMask = seenMask or 16777216
                }

                25 -> {
                    isConfirmationEmailSent =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 25, BooleanSerializer, isConfirmationEmailSent) as Boolean?
                    seenMask = seenMask or 33554432
                }

                26 -> {
                    isLoginedByNewDevice =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 26, BooleanSerializer, isLoginedByNewDevice) as Boolean?
                    seenMask = seenMask or 67108864
                }

                27 -> {
                    hasCommunicationPermission =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 27, BooleanSerializer, hasCommunicationPermission) as Boolean?
                    seenMask = seenMask or 134217728
                }

                28 -> {
                    isPersonalizationAllowed =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 28, BooleanSerializer, isPersonalizationAllowed) as Boolean?
                    seenMask = seenMask or 268435456
                }

                29 -> {
                    isLcwEmployee =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 29, BooleanSerializer, isLcwEmployee) as Boolean?
                    seenMask = seenMask or 536870912
                }

                30 -> {
                    isEcomTester =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 30, BooleanSerializer, isEcomTester) as Boolean?
                    seenMask = seenMask or 1073741824
                }

                31 -> {
                    testCluster =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 31, StringSerializer, testCluster) as String?
                    seenMask = seenMask or Int.MIN_VALUE
                }

                else -> {
                    // Reached for any index that is neither -1 nor 0 to 31, for example 32;
                    // decoding stops with this exception and no CustomerDto is built.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure opened above. It runs before the constructor so that the decoder
        // finishes consuming the object and can move on to whatever follows it.
        compositeDecoder.endStructure(descriptor)
        // The 32 values go in descriptor order; an element absent from the input stays null.
        val customerDto = CustomerDto(
            cityId, createTime, customerId, customerType, dateOfBirth, email, firstName, genderId,
            hasValidatedPhoneNumber, interestedCampaignChoices, interestedCategories, lastLoginDate, lastName,
            masterpassPhoneNumber, phoneAreaCode, phoneNumber, phoneValidateCountyId, regionId, languageId,
            languageName, status, userName, isEmailConfirmed, emailValidationMessage, emailConfirmationMessage,
            isConfirmationEmailSent, isLoginedByNewDevice, hasCommunicationPermission, isPersonalizationAllowed,
            isLcwEmployee, isEcomTester, testCluster
        )
        return customerDto
    }

    /**
     * Writes value by opening a structure, checking elements 0 to 31 in descriptor order, writing
     * each one that passes its guard, and then closing the structure. The output is therefore in
     * index order, whatever key order the value was originally read from.
     */
    override fun serialize(encoder: Encoder, value: CustomerDto) {
        val descriptor = descriptor
        // Every element write goes through this composite encoder, and endStructure at the end is
        // called on the same one.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each guard writes the element when it is non-null or when the encoder asks for defaults;
        // in Json that follows the encodeDefaults setting. Example: with that setting off and only
        // email set, only index 5 is written and the other 31 keys are omitted; with it on, every
        // element is passed to the encoder, null or not.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.cityId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.cityId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.createTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.createTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.customerId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.customerId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.customerType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.customerType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.dateOfBirth != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.dateOfBirth)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.email != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.email)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.firstName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.firstName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.genderId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.genderId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.hasValidatedPhoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.hasValidatedPhoneNumber)
        }
        // An empty list is non-null, so it passes the guard and is written even when defaults are
        // off; only a null list is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.interestedCampaignChoices != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                ListSerializer(InterestedCampaignChoiceDto.serializer()),
                value.interestedCampaignChoices
            )
        }
        // The items are written with StringSerializer, the same serializer the read side of
        // element 10 uses, so a written list reads back the same way.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.interestedCategories != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                ListSerializer(StringSerializer),
                value.interestedCategories
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.lastLoginDate != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.lastLoginDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.lastName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.lastName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.masterpassPhoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.masterpassPhoneNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.phoneAreaCode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.phoneAreaCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.phoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.phoneNumber)
        }
        // The index must match the descriptor: writing phoneValidateCountyId under any index other
        // than 16 would put it under another element's key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.phoneValidateCountyId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                16,
                LongSerializer,
                value.phoneValidateCountyId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.regionId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, LongSerializer, value.regionId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.languageId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, LongSerializer, value.languageId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.languageName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.languageName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.status != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.status)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.userName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.userName)
        }
        // A false flag is non-null, so it is written just like true; only null is dropped when
        // defaults are off.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.isEmailConfirmed != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 22, BooleanSerializer, value.isEmailConfirmed)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.emailValidationMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                23,
                StringSerializer,
                value.emailValidationMessage
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.emailConfirmationMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                24,
                StringSerializer,
                value.emailConfirmationMessage
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.isConfirmationEmailSent != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                25,
                BooleanSerializer,
                value.isConfirmationEmailSent
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.isLoggedWithNewDevice != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                26,
                BooleanSerializer,
                value.isLoggedWithNewDevice
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.hasCommunicationPermission != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                27,
                BooleanSerializer,
                value.hasCommunicationPermission
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.isPersonalizationAllowed != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                28,
                BooleanSerializer,
                value.isPersonalizationAllowed
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.isLcwEmployee != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 29, BooleanSerializer, value.isLcwEmployee)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.isEcomTester != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 30, BooleanSerializer, value.isEcomTester)
        }
        // The last element, index 31; by this point each element's guard has been checked once.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || value.testCluster != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.testCluster)
        }
        // Closes the structure opened at the start, so the encoder can finish the object.
        compositeEncoder.endStructure(descriptor)
    }
}
