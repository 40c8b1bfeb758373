/*
 * Converts Customer values to and from any kotlinx.serialization format by listing its 31
 * properties as indexed elements. The file-level suppression lets the code reference members of
 * kotlinx.serialization's internal package, such as GeneratedSerializer,
 * PluginGeneratedSerialDescriptor and the primitive serializers. The init block builds the
 * descriptor once. serialize, childSerializers and deserialize all address elements by the same
 * indices 0 to 30, so the addElement order, the serializer array order and the when branches must
 * stay aligned. Writing skips a property that equals its default unless the format asks for
 * defaults. Reading gathers values in whatever order the format yields them, records each index
 * read in a bit mask, and passes the mask and the values to a Customer constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A singleton, so the descriptor is built once and shared by every call. Implementing
 * GeneratedSerializer exposes childSerializers, which the descriptor consults for the element
 * types.
 */
object CustomerSerializer : GeneratedSerializer<Customer> {
    /**
     * Assigned once, at the end of init, after all 31 elements have been added.
     */
    override val descriptor: SerialDescriptor

    init {
        // The third argument is the element count and must equal the number of addElement calls
        // below, which is 31. Passing this lets the descriptor take element descriptors from
        // childSerializers. The string is the serial name that formats report for the type.
        val _descriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.user.domain.auth.model.login.Customer",
            this,
            31
        )
        // The true flag marks each element optional, so input may omit it. The call order fixes
        // each element's index, from cityId at 0 through testCluster at 30, and the other methods
        // rely on that index.
        _descriptor.addElement("cityId", true)
        _descriptor.addElement("createTime", true)
        _descriptor.addElement("customerId", true)
        _descriptor.addElement("customerType", true)
        _descriptor.addElement("dateOfBirth", true)
        _descriptor.addElement("email", true)
        _descriptor.addElement("firstName", true)
        _descriptor.addElement("genderId", true)
        _descriptor.addElement("hasValidatedPhoneNumber", true)
        // Index 9 is the only element whose serializer is not a primitive one; it comes from entry
        // 9 of Customer's companion childSerializers.
        _descriptor.addElement("interestedCampaignChoices", true)
        _descriptor.addElement("lastLoginDate", true)
        _descriptor.addElement("lastName", true)
        _descriptor.addElement("masterpassPhoneNumber", true)
        _descriptor.addElement("phoneAreaCode", true)
        _descriptor.addElement("phoneNumber", true)
        _descriptor.addElement("phoneValidateCountyId", true)
        _descriptor.addElement("regionId", true)
        _descriptor.addElement("languageId", true)
        _descriptor.addElement("languageName", true)
        _descriptor.addElement("status", true)
        _descriptor.addElement("userName", true)
        _descriptor.addElement("isEmailConfirmed", true)
        _descriptor.addElement("emailValidationMessage", true)
        _descriptor.addElement("emailConfirmationMessage", true)
        _descriptor.addElement("isConfirmationEmailSent", true)
        _descriptor.addElement("isLoggedWithNewDevice", true)
        _descriptor.addElement("hasCommunicationPermission", true)
        _descriptor.addElement("isPersonalizationAllowed", true)
        _descriptor.addElement("isLcwEmployee", true)
        _descriptor.addElement("isEcomTester", true)
        _descriptor.addElement("testCluster", true)
        descriptor = _descriptor
    }

    /**
     * Writes the properties in index order between beginStructure and endStructure. A property is
     * written only when shouldEncodeElementDefault returns true for its index, or when its value
     * differs from the default in that comparison. For example, with cityId = -1 and a format that
     * omits defaults, element 0 is skipped, while cityId = 5 is written.
     */
    override fun serialize(encoder: Encoder, value: Customer) {
        val self = value
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Fetched once per call; only entry 9 is used below.
        val lazySerializers = Customer.Companion.childSerializers
        // cityId, phoneValidateCountyId, regionId and languageId compare against -1, while
        // customerId at index 2 compares against 0.
        var willEncode =
                composite.shouldEncodeElementDefault(desc, 0) ||
                        self.cityId != -1L
        if (willEncode) composite.encodeLongElement(desc, 0, self.cityId)
        // String elements treat the empty string as the default, so an empty createTime is left
        // out unless defaults are requested.
        willEncode = composite.shouldEncodeElementDefault(desc, 1) || self.createTime != ""
        if (willEncode) composite.encodeStringElement(desc, 1, self.createTime)
        willEncode = composite.shouldEncodeElementDefault(desc, 2) || self.customerId != 0L
        if (willEncode) composite.encodeLongElement(desc, 2, self.customerId)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 3) ||
                        self.customerType != ""
        if (willEncode) composite.encodeStringElement(desc, 3, self.customerType)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 4) ||
                        self.dateOfBirth != ""
        if (willEncode) composite.encodeStringElement(desc, 4, self.dateOfBirth)
        willEncode = composite.shouldEncodeElementDefault(desc, 5) || self.email != ""
        if (willEncode) composite.encodeStringElement(desc, 5, self.email)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 6) ||
                        self.firstName != ""
        if (willEncode) composite.encodeStringElement(desc, 6, self.firstName)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 7) ||
                        self.genderId != ""
        if (willEncode) composite.encodeStringElement(desc, 7, self.genderId)
        // Boolean elements default to false. Because of the short-circuit, a true value is always
        // written and a false one only when defaults are requested.
        willEncode =
                composite.shouldEncodeElementDefault(desc, 8) ||
                        self.hasValidatedPhoneNumber
        if (willEncode) composite.encodeBooleanElement(desc, 8, self.hasValidatedPhoneNumber)
        // List equality compares contents, so any empty list counts as the default and is skipped.
        willEncode =
                composite.shouldEncodeElementDefault(desc, 9) ||
                        self.interestedCampaignChoices != ArrayList<Any>()
        if (willEncode)
            // The unchecked cast to SerializationStrategy<Any> lets the looked-up serializer
            // accept the property value.
            composite.encodeSerializableElement(
                desc,
                9,
                lazySerializers[9].value as SerializationStrategy<Any>,
                self.interestedCampaignChoices
            )
        willEncode =
                composite.shouldEncodeElementDefault(desc, 10) ||
                        self.lastLoginDate != ""
        if (willEncode) composite.encodeStringElement(desc, 10, self.lastLoginDate)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 11) ||
                        self.lastName != ""
        if (willEncode) composite.encodeStringElement(desc, 11, self.lastName)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 12) ||
                        self.masterpassPhoneNumber != ""
        if (willEncode)
            composite.encodeStringElement(desc, 12, self.masterpassPhoneNumber)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 13) ||
                        self.phoneAreaCode != ""
        if (willEncode) composite.encodeStringElement(desc, 13, self.phoneAreaCode)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 14) ||
                        self.phoneNumber != ""
        if (willEncode) composite.encodeStringElement(desc, 14, self.phoneNumber)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 15) ||
                        self.phoneValidateCountyId != -1L
        if (willEncode)
            composite.encodeLongElement(desc, 15, self.phoneValidateCountyId)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 16) ||
                        self.regionId != -1L
        if (willEncode) composite.encodeLongElement(desc, 16, self.regionId)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 17) ||
                        self.languageId != -1L
        if (willEncode) composite.encodeLongElement(desc, 17, self.languageId)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 18) ||
                        self.languageName != ""
        if (willEncode) composite.encodeStringElement(desc, 18, self.languageName)
        willEncode = composite.shouldEncodeElementDefault(desc, 19) || self.status != ""
        if (willEncode) composite.encodeStringElement(desc, 19, self.status)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 20) ||
                        self.userName != ""
        if (willEncode) composite.encodeStringElement(desc, 20, self.userName)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 21) ||
                        self.isEmailConfirmed
        if (willEncode) composite.encodeBooleanElement(desc, 21, self.isEmailConfirmed)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 22) ||
                        self.emailValidationMessage != ""
        if (willEncode)
            composite.encodeStringElement(desc, 22, self.emailValidationMessage)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 23) ||
                        self.emailConfirmationMessage != ""
        if (willEncode)
            composite.encodeStringElement(desc, 23, self.emailConfirmationMessage)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 24) ||
                        self.isConfirmationEmailSent
        if (willEncode)
            composite.encodeBooleanElement(desc, 24, self.isConfirmationEmailSent)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 25) ||
                        self.isLoggedWithNewDevice
        if (willEncode)
            composite.encodeBooleanElement(desc, 25, self.isLoggedWithNewDevice)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 26) ||
                        self.hasCommunicationPermission
        if (willEncode)
            composite.encodeBooleanElement(desc, 26, self.hasCommunicationPermission)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 27) ||
                        self.isPersonalizationAllowed
        if (willEncode)
            composite.encodeBooleanElement(desc, 27, self.isPersonalizationAllowed)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 28) ||
                        self.isLcwEmployee
        if (willEncode) composite.encodeBooleanElement(desc, 28, self.isLcwEmployee)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 29) ||
                        self.isEcomTester
        if (willEncode) composite.encodeBooleanElement(desc, 29, self.isEcomTester)
        willEncode =
                composite.shouldEncodeElementDefault(desc, 30) ||
                        self.testCluster != ""
        if (willEncode) composite.encodeStringElement(desc, 30, self.testCluster)
        // Closes the structure opened at the top of the method and pairs with beginStructure; it
        // runs after every element decision has been made.
        composite.endStructure(desc)
    }

    /**
     * Returns one serializer per index in descriptor order; each entry's position must match its
     * addElement call. Longs sit at 0, 2 and 15 to 17, booleans at 8, 21 and 24 to 29, the
     * companion entry at 9, and strings at every other index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = Customer.Companion.childSerializers
        return arrayOf<KSerializer<*>>(
            LongSerializer,
            StringSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            lazySerializers[9].value,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer,
            LongSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer
        )
    }

    /**
     * Reads elements in whatever order decodeElementIndex yields them, until it returns -1. Each
     * value goes into a local and sets its bit in seen. The method then passes seen first,
     * followed by all 31 locals, to Customer. Absent elements leave their locals at the
     * placeholder 0, false or null with their bits clear, so the mask, not the placeholder, shows
     * which ones were present.
     */
    override fun deserialize(decoder: Decoder): Customer {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val lazySerializers = Customer.Companion.childSerializers
        // Kept as a nullable local so it can be passed back as the previous value if element 9
        // appears again.
        var interestedCampaignChoices: ArrayList<String>? = null
        var decoding = true
        // Bit n is set once element n has been read.
        var seen = 0
        // Primitive locals start at 0 or false and reference locals at null. These are only
        // placeholders: a missing element keeps its placeholder and leaves its seen bit clear.
        var cityId: Long = 0
        var createTime: String? = null
        var customerId: Long = 0
        var customerType: String? = null
        var dateOfBirth: String? = null
        var email: String? = null
        var firstName: String? = null
        var genderId: String? = null
        var hasValidatedPhoneNumber = false
        var lastLoginDate: String? = null
        var lastName: String? = null
        var masterpassPhoneNumber: String? = null
        var phoneAreaCode: String? = null
        var phoneNumber: String? = null
        var phoneValidateCountyId: Long = 0
        var regionId: Long = 0
        var languageId: Long = 0
        var languageName: String? = null
        var status: String? = null
        var userName: String? = null
        var isEmailConfirmed = false
        var emailValidationMessage: String? = null
        var emailConfirmationMessage: String? = null
        var isConfirmationEmailSent = false
        var isLoggedWithNewDevice = false
        var hasCommunicationPermission = false
        var isPersonalizationAllowed = false
        var isLcwEmployee = false
        var isEcomTester = false
        var testCluster: String? = null
        while (decoding) {
            // A repeated index runs its branch again, so for a primitive or string element the
            // later value overwrites the earlier one.
            val index = composite.decodeElementIndex(desc)
            // -1 ends the loop. Any other index outside 0 to 30 reaches the else branch and fails
            // with UnknownFieldException carrying that index.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    cityId = composite.decodeLongElement(desc, 0)
                    // Each branch ORs in 1 shl index. For example, an input holding only cityId
                    // and email ends with seen = 1 or 32 = 33.
                    seen = seen or 1
                }
                1 -> {
                    createTime = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    customerId = composite.decodeLongElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    customerType = composite.decodeStringElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    dateOfBirth = composite.decodeStringElement(desc, 4)
                    seen = seen or 16
                }
                5 -> {
                    email = composite.decodeStringElement(desc, 5)
                    seen = seen or 32
                }
                6 -> {
                    firstName = composite.decodeStringElement(desc, 6)
                    seen = seen or 64
                }
                7 -> {
                    genderId = composite.decodeStringElement(desc, 7)
                    seen = seen or 128
                }
                8 -> {
                    hasValidatedPhoneNumber = composite.decodeBooleanElement(desc, 8)
                    seen = seen or 256
                }
                9 -> {
                    // The value read so far is handed in as the previous value, which the strategy
                    // may use when the element repeats. The result is cast back to the nullable
                    // ArrayList<String> that the local holds.
                    interestedCampaignChoices =
                            composite.decodeSerializableElement(
                                desc,
                                9,
                                lazySerializers[9].value as DeserializationStrategy<Any>,
                                interestedCampaignChoices
                            ) as
                                    ArrayList<String>?
                    seen = seen or 512
                }
                10 -> {
                    lastLoginDate = composite.decodeStringElement(desc, 10)
                    // The bit values keep doubling: index 10 sets 1024, which is 2 to the power
                    // 10.
                    seen = seen or 1024
                }
                11 -> {
                    lastName = composite.decodeStringElement(desc, 11)
                    seen = seen or 2048
                }
                12 -> {
                    masterpassPhoneNumber = composite.decodeStringElement(desc, 12)
                    seen = seen or 4096
                }
                13 -> {
                    phoneAreaCode = composite.decodeStringElement(desc, 13)
                    seen = seen or 8192
                }
                14 -> {
                    phoneNumber = composite.decodeStringElement(desc, 14)
                    seen = seen or 16384
                }
                15 -> {
                    phoneValidateCountyId = composite.decodeLongElement(desc, 15)
                    seen = seen or 32768
                }
                16 -> {
                    regionId = composite.decodeLongElement(desc, 16)
                    seen = seen or 65536
                }
                17 -> {
                    languageId = composite.decodeLongElement(desc, 17)
                    seen = seen or 131072
                }
                18 -> {
                    languageName = composite.decodeStringElement(desc, 18)
                    seen = seen or 262144
                }
                19 -> {
                    status = composite.decodeStringElement(desc, 19)
                    seen = seen or 524288
                }
                20 -> {
                    userName = composite.decodeStringElement(desc, 20)
                    seen = seen or 1048576
                }
                21 -> {
                    isEmailConfirmed = composite.decodeBooleanElement(desc, 21)
                    seen = seen or 2097152
                }
                22 -> {
                    emailValidationMessage = composite.decodeStringElement(desc, 22)
                    seen = seen or 4194304
                }
                23 -> {
                    emailConfirmationMessage = composite.decodeStringElement(desc, 23)
                    seen = seen or 8388608
                }
                24 -> {
                    isConfirmationEmailSent = composite.decodeBooleanElement(desc, 24)
                    seen = seen or 16777216
                }
                25 -> {
                    isLoggedWithNewDevice = composite.decodeBooleanElement(desc, 25)
                    seen = seen or 33554432
                }
                26 -> {
                    hasCommunicationPermission = composite.decodeBooleanElement(desc, 26)
                    seen = seen or 67108864
                }
                27 -> {
                    isPersonalizationAllowed = composite.decodeBooleanElement(desc, 27)
                    seen = seen or 134217728
                }
                28 -> {
                    isLcwEmployee = composite.decodeBooleanElement(desc, 28)
                    seen = seen or 268435456
                }
                29 -> {
                    isEcomTester = composite.decodeBooleanElement(desc, 29)
                    seen = seen or 536870912
                }
                30 -> {
                    testCluster = composite.decodeStringElement(desc, 30)
                    // Bit 30, 1073741824, is the highest bit used, so all 31 elements fit in one
                    // Int below its sign bit.
                    seen = seen or 1073741824
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the loop has seen -1, and pairs with beginStructure. An exception
        // thrown in a branch skips this call.
        composite.endStructure(desc)
        // The argument order must follow the constructor: the mask first, then the values in
        // element index order from 0 to 30.
        return Customer(
            seen,
            cityId,
            createTime,
            customerId,
            customerType,
            dateOfBirth,
            email,
            firstName,
            genderId,
            hasValidatedPhoneNumber,
            interestedCampaignChoices,
            lastLoginDate,
            lastName,
            masterpassPhoneNumber,
            phoneAreaCode,
            phoneNumber,
            phoneValidateCountyId,
            regionId,
            languageId,
            languageName,
            status,
            userName,
            isEmailConfirmed,
            emailValidationMessage,
            emailConfirmationMessage,
            isConfirmationEmailSent,
            isLoggedWithNewDevice,
            hasCommunicationPermission,
            isPersonalizationAllowed,
            isLcwEmployee,
            isEcomTester,
            testCluster
        )
    }
}
