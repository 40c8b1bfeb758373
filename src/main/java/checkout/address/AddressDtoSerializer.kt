/*
 * Converts AddressDto to and from any kotlinx.serialization format as a structure of 63 elements,
 * each of them nullable and optional. The descriptor fixes each element's name and index.
 * childSerializers gives the value serializer for the same index, and deserialize and serialize
 * refer to elements by those same numbers, so all four lists must stay in one order. Decoding
 * takes elements in whatever order the decoder reports them, keeps each in a local variable, and
 * records its presence in two Int bit masks that go to the AddressDto constructor with all 63
 * values. Encoding writes each element only when it is non-null or the format asks for default
 * values. The file-level suppression and the opt-in on the object let it use the library's
 * internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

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

/**
 * One stateless instance serves every call, because deserialize and serialize keep all their
 * working state in local variables. The descriptor is a val, so it is built once when the object
 * initializes and then shared by both directions.
 */
@OptIn(InternalSerializationApi::class)
object AddressDtoSerializer : GeneratedSerializer<AddressDto> {
    /**
     * The count 63 must equal the number of addElement calls below. Passing this object in lets
     * the descriptor take each element's own descriptor from childSerializers at the same index.
     * The string argument is the serial name that formats see for this type, and it does not have
     * to match the Kotlin class or package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.address.AddressDto",
            AddressDtoSerializer,
            63
        ).also {
            // Each addElement call assigns the next index, starting here at 0. The second argument
            // marks the element optional, so input that omits it does not fail decoding.
            // Inserting, removing or reordering a line shifts every later index, and the same
            // change must be made in childSerializers, deserialize and serialize.
            it.addElement("address", true)
            it.addElement("addressDefinition", true)
            it.addElement("addressDescription", true)
            it.addElement("addressType", true)
            // Index 4 holds a nested CityDto object rather than a plain value, which matches
            // CityDto.serializer() at position 4 of childSerializers.
            it.addElement("city", true)
            it.addElement("companyName", true)
            it.addElement("corporateAddress", true)
            it.addElement("countryCode", true)
            it.addElement("deliveryMethodId", true)
            // county is index 9 and is decoded with CountyDto.serializer(). It sits between
            // deliveryMethodId and isValidName, because an index comes from a line's position in
            // this list, not from any grouping by meaning.
            it.addElement("county", true)
            it.addElement("isValidName", true)
            // The element named district is index 11, and its value type is NeighborhoodDto in
            // both childSerializers and deserialize. The flat districtId and districtName elements
            // at 39 and 40 are separate Long and String values that are read from their own keys.
            it.addElement("district", true)
            it.addElement("customerAddressId", true)
            it.addElement("customerId", true)
            it.addElement("deliveryMethod", true)
            it.addElement("externalReferanceCode", true)
            it.addElement("identityNumber", true)
            it.addElement("isDefaultBillingAddress", true)
            it.addElement("isDefaultShippingAddress", true)
            it.addElement("isDefaultShippingAddressSelected", true)
            it.addElement("firstName", true)
            it.addElement("lastName", true)
            it.addElement("fullName", true)
            it.addElement("mobilePhoneNumber", true)
            it.addElement("phoneNumber", true)
            it.addElement("shouldSelectable", true)
            it.addElement("taxNumber", true)
            it.addElement("taxOffice", true)
            it.addElement("phoneNumberWithoutAreaCode", true)
            it.addElement("estimatedStartDate", true)
            it.addElement("estimatedEndDate", true)
            // storeIsVisible is index 31, the last element tracked in bitMask0 during decoding.
            it.addElement("storeIsVisible", true)
            // Index 32 starts the second presence mask. In deserialize, an element i of 32 or
            // above sets bit i - 32 of bitMask1, so this element sets bit 0.
            it.addElement("newAddressDescription", true)
            it.addElement("isOrderDetailModel", true)
            it.addElement("isChangeable", true)
            it.addElement("pelsaBexInfoMessage", true)
            it.addElement("countryId", true)
            it.addElement("regionId", true)
            it.addElement("regionName", true)
            it.addElement("districtId", true)
            it.addElement("districtName", true)
            // cityId at 41 and cityName at 42 are plain Long and String elements. They do not
            // depend on the nested city object at index 4, and decoding fills each one only from
            // its own key.
            it.addElement("cityId", true)
            it.addElement("cityName", true)
            it.addElement("countyId", true)
            it.addElement("countyName", true)
            it.addElement("postalCodeId", true)
            it.addElement("postalCode", true)
            it.addElement("streetId", true)
            it.addElement("streetName", true)
            it.addElement("houseId", true)
            it.addElement("house", true)
            it.addElement("floorId", true)
            it.addElement("floor", true)
            it.addElement("flatId", true)
            it.addElement("flat", true)
            it.addElement("neighborhoodId", true)
            it.addElement("neighborhoodName", true)
            it.addElement("personalNumberId", true)
            it.addElement("personalNumber", true)
            it.addElement("countryZoneName", true)
            it.addElement("geoCountryId", true)
            it.addElement("phoneAreaCode", true)
            // Index 62 is the last element. It maps to bit 30 of bitMask1, so no element uses bit
            // 31 of that mask.
            it.addElement("isAddressSelectable", true)
        }

    /**
     * Returns one serializer per element, in descriptor order. Each one is wrapped with nullable
     * so that an explicit null in the input is a valid value. The trailing index comments must
     * match the addElement order above. A new array is built on every call, so nothing here is
     * cached between calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, // 0
        String.serializer().nullable, // 1
        String.serializer().nullable, // 2
        String.serializer().nullable, // 3
        CityDto.serializer().nullable, // 4
        String.serializer().nullable, // 5
        Boolean.serializer().nullable, // 6
        String.serializer().nullable, // 7
        Long.serializer().nullable, // 8
        CountyDto.serializer().nullable, // 9
        Boolean.serializer().nullable, // 10
        NeighborhoodDto.serializer().nullable, // 11
        Long.serializer().nullable, // 12
        Long.serializer().nullable, // 13
        String.serializer().nullable, // 14
        String.serializer().nullable, // 15
        String.serializer().nullable, // 16
        Boolean.serializer().nullable, // 17
        Boolean.serializer().nullable, // 18
        Boolean.serializer().nullable, // 19
        String.serializer().nullable, // 20
        String.serializer().nullable, // 21
        String.serializer().nullable, // 22
        String.serializer().nullable, // 23
        String.serializer().nullable, // 24
        Boolean.serializer().nullable, // 25
        String.serializer().nullable, // 26
        String.serializer().nullable, // 27
        String.serializer().nullable, // 28
        String.serializer().nullable, // 29
        String.serializer().nullable, // 30
        Boolean.serializer().nullable, // 31
        String.serializer().nullable, // 32
        Boolean.serializer().nullable, // 33
        Boolean.serializer().nullable, // 34
        String.serializer().nullable, // 35
        Long.serializer().nullable, // 36
        Long.serializer().nullable, // 37
        String.serializer().nullable, // 38
        Long.serializer().nullable, // 39
        String.serializer().nullable, // 40
        Long.serializer().nullable, // 41
        String.serializer().nullable, // 42
        Long.serializer().nullable, // 43
        String.serializer().nullable, // 44
        Long.serializer().nullable, // 45
        String.serializer().nullable, // 46
        Long.serializer().nullable, // 47
        String.serializer().nullable, // 48
        Long.serializer().nullable, // 49
        String.serializer().nullable, // 50
        Long.serializer().nullable, // 51
        String.serializer().nullable, // 52
        Long.serializer().nullable, // 53
        String.serializer().nullable, // 54
        Long.serializer().nullable, // 55
        String.serializer().nullable, // 56
        Long.serializer().nullable, // 57
        String.serializer().nullable, // 58
        String.serializer().nullable, // 59
        Long.serializer().nullable, // 60
        String.serializer().nullable, // 61
        Boolean.serializer().nullable // 62
    )

    /**
     * Reads one AddressDto by asking the decoder for element indices until it reports the end.
     * Each value is stored in a local and marked present in a mask. Elements that are never
     * reported stay null and leave their bit clear. For example, input holding only city and
     * countryId gives bitMask0 = 1 shl 4 = 16 and bitMask1 = 1 shl (36 - 32) = 16, with every
     * other local null.
     */
    override fun deserialize(decoder: Decoder): AddressDto {
        // The descriptor is read into a local once, so beginStructure, every element call and
        // endStructure all receive the same descriptor instance.
        val local = descriptor
        // One bit per element that was present in the input (elements 0-31, then 32-62)
        var bitMask0 = 0
        // Two Ints are needed because 63 presence bits do not fit into the 32 bits of one Int.
        // Element i from 32 to 62 uses bit i - 32 of this mask.
        var bitMask1 = 0

        // Every decode after this line goes through composite. The structure must be closed with
        // endStructure on the same descriptor once the loop ends.
        val composite = decoder.beginStructure(local)
        // Every local starts as null. An element absent from the input reaches the constructor as
        // null with its bit clear. An element present as an explicit null also reaches it as null,
        // but with its bit set, and the masks are the only place where these two cases differ.
        var address: String? = null
        var addressDefinition: String? = null
        var addressDescription: String? = null
        var addressType: String? = null
        // city, county and district are the only locals that hold nested objects. Every other
        // local is a String?, Boolean? or Long?.
        var city: CityDto? = null
        var companyName: String? = null
        var corporateAddress: Boolean? = null
        var countryCode: String? = null
        var deliveryMethodId: Long? = null
        var county: CountyDto? = null
        var isValidName: Boolean? = null
        var district: NeighborhoodDto? = null
        var customerAddressId: Long? = null
        var customerId: Long? = null
        var deliveryMethod: String? = null
        var externalReferanceCode: String? = null
        var identityNumber: String? = null
        var isDefaultBillingAddress: Boolean? = null
        var isDefaultShippingAddress: Boolean? = null
        var isDefaultShippingAddressSelected: Boolean? = null
        var firstName: String? = null
        var lastName: String? = null
        var fullName: String? = null
        var mobilePhoneNumber: String? = null
        var phoneNumber: String? = null
        var shouldSelectable: Boolean? = null
        var taxNumber: String? = null
        var taxOffice: String? = null
        var phoneNumberWithoutAreaCode: String? = null
        var estimatedStartDate: String? = null
        var estimatedEndDate: String? = null
        var storeIsVisible: Boolean? = null
        var newAddressDescription: String? = null
        var isOrderDetailModel: Boolean? = null
        var isChangeable: Boolean? = null
        var pelsaBexInfoMessage: String? = null
        var countryId: Long? = null
        var regionId: Long? = null
        var regionName: String? = null
        var districtId: Long? = null
        var districtName: String? = null
        var cityId: Long? = null
        var cityName: String? = null
        var countyId: Long? = null
        var countyName: String? = null
        var postalCodeId: Long? = null
        var postalCode: String? = null
        var streetId: Long? = null
        var streetName: String? = null
        var houseId: Long? = null
        var house: String? = null
        var floorId: Long? = null
        var floor: String? = null
        var flatId: Long? = null
        var flat: String? = null
        var neighborhoodId: Long? = null
        var neighborhoodName: String? = null
        var personalNumberId: Long? = null
        var personalNumber: String? = null
        var countryZoneName: String? = null
        var geoCountryId: Long? = null
        var phoneAreaCode: String? = null
        var isAddressSelectable: Boolean? = null
        // The decoder chooses the order, so elements may arrive in any sequence. The loop ends
        // only through the break on -1 or through an exception.
        while (true) {
            // -1 is the library's end-of-structure value (DECODE_DONE), and 0 to 62 each select
            // one element. Any other value the decoder returns goes to the else branch, which
            // throws UnknownFieldException carrying that index.
            val index = composite.decodeElementIndex(local)
            when (index) {
                -1 -> break
                // Each branch decodes with the element's own serializer, reassigns the local and
                // ORs in the element's bit. The current local is passed as the previous value. If
                // the same index is reported twice, the local takes whatever the second decode
                // returns, and the bit, already set, stays set.
                0 -> {
                    address = composite.decodeNullableSerializableElement(local, 0, String.serializer(), address)
                    // For indices below 32 the bit is 1 shl index: index 0 gives 1 and index 5
                    // gives 32.
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    addressDefinition = composite.decodeNullableSerializableElement(local, 1, String.serializer(), addressDefinition)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    addressDescription = composite.decodeNullableSerializableElement(local, 2, String.serializer(), addressDescription)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    addressType = composite.decodeNullableSerializableElement(local, 3, String.serializer(), addressType)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    // This call accepts a null in the input for the element, so the non-nullable
                    // CityDto.serializer() is enough here, even though childSerializers lists the
                    // nullable form.
                    city = composite.decodeNullableSerializableElement(
                        local,
                        4,
                        CityDto.serializer(),
                        city
                    )
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    companyName = composite.decodeNullableSerializableElement(local, 5, String.serializer(), companyName)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    corporateAddress = composite.decodeNullableSerializableElement(
                        local,
                        6,
                        Boolean.serializer(),
                        corporateAddress
                    )
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    countryCode = composite.decodeNullableSerializableElement(local, 7, String.serializer(), countryCode)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    // deliveryMethodId is index 8, so this sets bit 8 of bitMask0, which has the
                    // value 256.
                    deliveryMethodId = composite.decodeNullableSerializableElement(local, 8, Long.serializer(), deliveryMethodId)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    county = composite.decodeNullableSerializableElement(
                        local,
                        9,
                        CountyDto.serializer(),
                        county
                    )
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> {
                    isValidName = composite.decodeNullableSerializableElement(
                        local,
                        10,
                        Boolean.serializer(),
                        isValidName
                    )
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                11 -> {
                    district = composite.decodeNullableSerializableElement(
                        local,
                        11,
                        NeighborhoodDto.serializer(),
                        district
                    )
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                12 -> {
                    customerAddressId = composite.decodeNullableSerializableElement(local, 12, Long.serializer(), customerAddressId)
                    bitMask0 = bitMask0 or (1 shl 12)
                }
                13 -> {
                    customerId = composite.decodeNullableSerializableElement(local, 13, Long.serializer(), customerId)
                    bitMask0 = bitMask0 or (1 shl 13)
                }
                14 -> {
                    deliveryMethod = composite.decodeNullableSerializableElement(local, 14, String.serializer(), deliveryMethod)
                    bitMask0 = bitMask0 or (1 shl 14)
                }
                15 -> {
                    externalReferanceCode = composite.decodeNullableSerializableElement(local, 15, String.serializer(), externalReferanceCode)
                    bitMask0 = bitMask0 or (1 shl 15)
                }
                16 -> {
                    identityNumber = composite.decodeNullableSerializableElement(local, 16, String.serializer(), identityNumber)
                    bitMask0 = bitMask0 or (1 shl 16)
                }
                17 -> {
                    isDefaultBillingAddress = composite.decodeNullableSerializableElement(
                        local,
                        17,
                        Boolean.serializer(),
                        isDefaultBillingAddress
                    )
                    bitMask0 = bitMask0 or (1 shl 17)
                }
                18 -> {
                    isDefaultShippingAddress = composite.decodeNullableSerializableElement(
                        local,
                        18,
                        Boolean.serializer(),
                        isDefaultShippingAddress
                    )
                    bitMask0 = bitMask0 or (1 shl 18)
                }
                19 -> {
                    isDefaultShippingAddressSelected = composite.decodeNullableSerializableElement(
                        local,
                        19,
                        Boolean.serializer(),
                        isDefaultShippingAddressSelected
                    )
                    bitMask0 = bitMask0 or (1 shl 19)
                }
                20 -> {
                    firstName = composite.decodeNullableSerializableElement(local, 20, String.serializer(), firstName)
                    bitMask0 = bitMask0 or (1 shl 20)
                }
                21 -> {
                    lastName = composite.decodeNullableSerializableElement(local, 21, String.serializer(), lastName)
                    bitMask0 = bitMask0 or (1 shl 21)
                }
                22 -> {
                    fullName = composite.decodeNullableSerializableElement(local, 22, String.serializer(), fullName)
                    bitMask0 = bitMask0 or (1 shl 22)
                }
                23 -> {
                    mobilePhoneNumber = composite.decodeNullableSerializableElement(local, 23, String.serializer(), mobilePhoneNumber)
                    bitMask0 = bitMask0 or (1 shl 23)
                }
                24 -> {
                    phoneNumber = composite.decodeNullableSerializableElement(local, 24, String.serializer(), phoneNumber)
                    bitMask0 = bitMask0 or (1 shl 24)
                }
                25 -> {
                    shouldSelectable = composite.decodeNullableSerializableElement(
                        local,
                        25,
                        Boolean.serializer(),
                        shouldSelectable
                    )
                    bitMask0 = bitMask0 or (1 shl 25)
                }
                26 -> {
                    taxNumber = composite.decodeNullableSerializableElement(local, 26, String.serializer(), taxNumber)
                    bitMask0 = bitMask0 or (1 shl 26)
                }
                27 -> {
                    taxOffice = composite.decodeNullableSerializableElement(local, 27, String.serializer(), taxOffice)
                    bitMask0 = bitMask0 or (1 shl 27)
                }
                28 -> {
                    phoneNumberWithoutAreaCode = composite.decodeNullableSerializableElement(local, 28, String.serializer(), phoneNumberWithoutAreaCode)
                    bitMask0 = bitMask0 or (1 shl 28)
                }
                29 -> {
                    estimatedStartDate = composite.decodeNullableSerializableElement(local, 29, String.serializer(), estimatedStartDate)
                    bitMask0 = bitMask0 or (1 shl 29)
                }
                30 -> {
                    estimatedEndDate = composite.decodeNullableSerializableElement(local, 30, String.serializer(), estimatedEndDate)
                    bitMask0 = bitMask0 or (1 shl 30)
                }
                31 -> {
                    storeIsVisible = composite.decodeNullableSerializableElement(
                        local,
                        31,
                        Boolean.serializer(),
                        storeIsVisible
                    )
                    // Bit 31 is the sign bit of an Int. Once storeIsVisible is read, bitMask0 is
                    // negative, because 1 shl 31 equals -2147483648. That is still just one set
                    // bit, not an overflow fault.
                    bitMask0 = bitMask0 or (1 shl 31)
                }
                32 -> {
                    newAddressDescription = composite.decodeNullableSerializableElement(local, 32, String.serializer(), newAddressDescription)
                    // From index 32 on, the bit number is index - 32 and the bit goes into
                    // bitMask1. Index 32 therefore sets bit 0, which has the value 1.
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                33 -> {
                    isOrderDetailModel = composite.decodeNullableSerializableElement(
                        local,
                        33,
                        Boolean.serializer(),
                        isOrderDetailModel
                    )
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                34 -> {
                    isChangeable = composite.decodeNullableSerializableElement(
                        local,
                        34,
                        Boolean.serializer(),
                        isChangeable
                    )
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                35 -> {
                    pelsaBexInfoMessage = composite.decodeNullableSerializableElement(local, 35, String.serializer(), pelsaBexInfoMessage)
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                36 -> {
                    countryId = composite.decodeNullableSerializableElement(local, 36, Long.serializer(), countryId)
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                37 -> {
                    regionId = composite.decodeNullableSerializableElement(local, 37, Long.serializer(), regionId)
                    bitMask1 = bitMask1 or (1 shl 5)
                }
                38 -> {
                    regionName = composite.decodeNullableSerializableElement(local, 38, String.serializer(), regionName)
                    bitMask1 = bitMask1 or (1 shl 6)
                }
                39 -> {
                    districtId = composite.decodeNullableSerializableElement(local, 39, Long.serializer(), districtId)
                    bitMask1 = bitMask1 or (1 shl 7)
                }
                // As an example of the offset, districtName is index 40, so it sets bit 40 - 32 =
                // 8 of bitMask1. That bit has the value 256, the same value deliveryMethodId sets
                // in bitMask0.
                40 -> {
                    districtName = composite.decodeNullableSerializableElement(local, 40, String.serializer(), districtName)
                    bitMask1 = bitMask1 or (1 shl 8)
                }
                41 -> {
                    cityId = composite.decodeNullableSerializableElement(local, 41, Long.serializer(), cityId)
                    bitMask1 = bitMask1 or (1 shl 9)
                }
                42 -> {
                    cityName = composite.decodeNullableSerializableElement(local, 42, String.serializer(), cityName)
                    bitMask1 = bitMask1 or (1 shl 10)
                }
                43 -> {
                    countyId = composite.decodeNullableSerializableElement(local, 43, Long.serializer(), countyId)
                    bitMask1 = bitMask1 or (1 shl 11)
                }
                44 -> {
                    countyName = composite.decodeNullableSerializableElement(local, 44, String.serializer(), countyName)
                    bitMask1 = bitMask1 or (1 shl 12)
                }
                45 -> {
                    postalCodeId = composite.decodeNullableSerializableElement(local, 45, Long.serializer(), postalCodeId)
                    bitMask1 = bitMask1 or (1 shl 13)
                }
                46 -> {
                    postalCode = composite.decodeNullableSerializableElement(local, 46, String.serializer(), postalCode)
                    bitMask1 = bitMask1 or (1 shl 14)
                }
                47 -> {
                    streetId = composite.decodeNullableSerializableElement(local, 47, Long.serializer(), streetId)
                    bitMask1 = bitMask1 or (1 shl 15)
                }
                48 -> {
                    streetName = composite.decodeNullableSerializableElement(local, 48, String.serializer(), streetName)
                    bitMask1 = bitMask1 or (1 shl 16)
                }
                49 -> {
                    houseId = composite.decodeNullableSerializableElement(local, 49, Long.serializer(), houseId)
                    bitMask1 = bitMask1 or (1 shl 17)
                }
                50 -> {
                    house = composite.decodeNullableSerializableElement(local, 50, String.serializer(), house)
                    bitMask1 = bitMask1 or (1 shl 18)
                }
                51 -> {
                    floorId = composite.decodeNullableSerializableElement(local, 51, Long.serializer(), floorId)
                    bitMask1 = bitMask1 or (1 shl 19)
                }
                52 -> {
                    floor = composite.decodeNullableSerializableElement(local, 52, String.serializer(), floor)
                    bitMask1 = bitMask1 or (1 shl 20)
                }
                53 -> {
                    flatId = composite.decodeNullableSerializableElement(local, 53, Long.serializer(), flatId)
                    bitMask1 = bitMask1 or (1 shl 21)
                }
                54 -> {
                    flat = composite.decodeNullableSerializableElement(local, 54, String.serializer(), flat)
                    bitMask1 = bitMask1 or (1 shl 22)
                }
                55 -> {
                    neighborhoodId = composite.decodeNullableSerializableElement(local, 55, Long.serializer(), neighborhoodId)
                    bitMask1 = bitMask1 or (1 shl 23)
                }
                56 -> {
                    neighborhoodName = composite.decodeNullableSerializableElement(local, 56, String.serializer(), neighborhoodName)
                    bitMask1 = bitMask1 or (1 shl 24)
                }
                57 -> {
                    personalNumberId = composite.decodeNullableSerializableElement(local, 57, Long.serializer(), personalNumberId)
                    bitMask1 = bitMask1 or (1 shl 25)
                }
                58 -> {
                    personalNumber = composite.decodeNullableSerializableElement(local, 58, String.serializer(), personalNumber)
                    bitMask1 = bitMask1 or (1 shl 26)
                }
                59 -> {
                    countryZoneName = composite.decodeNullableSerializableElement(local, 59, String.serializer(), countryZoneName)
                    bitMask1 = bitMask1 or (1 shl 27)
                }
                60 -> {
                    geoCountryId = composite.decodeNullableSerializableElement(local, 60, Long.serializer(), geoCountryId)
                    bitMask1 = bitMask1 or (1 shl 28)
                }
                61 -> {
                    phoneAreaCode = composite.decodeNullableSerializableElement(local, 61, String.serializer(), phoneAreaCode)
                    bitMask1 = bitMask1 or (1 shl 29)
                }
                62 -> {
                    isAddressSelectable = composite.decodeNullableSerializableElement(
                        local,
                        62,
                        Boolean.serializer(),
                        isAddressSelectable
                    )
                    // Index 62 sets bit 30 of bitMask1, which has the value 1073741824. This is
                    // the highest bit any element uses in that mask.
                    bitMask1 = bitMask1 or (1 shl 30)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure before the object is built, so any failure
        // the decoder raises while closing happens before the constructor runs.
        composite.endStructure(local)
        // The two masks come first, then all 63 values in descriptor index order. The arguments
        // are positional, so a value shifted by one place would land in the wrong parameter
        // without a compile error wherever the neighbouring types agree, as they do across the
        // long runs of String? values.
        return AddressDto(
            bitMask0, bitMask1, address, addressDefinition, addressDescription, addressType, city, companyName,
            corporateAddress, countryCode, deliveryMethodId, county, isValidName, district, customerAddressId,
            customerId, deliveryMethod, externalReferanceCode, identityNumber, isDefaultBillingAddress,
            isDefaultShippingAddress, isDefaultShippingAddressSelected, firstName, lastName, fullName,
            mobilePhoneNumber, phoneNumber, shouldSelectable, taxNumber, taxOffice, phoneNumberWithoutAreaCode,
            estimatedStartDate, estimatedEndDate, storeIsVisible, newAddressDescription, isOrderDetailModel,
            isChangeable, pelsaBexInfoMessage, countryId, regionId, regionName, districtId, districtName, cityId,
            cityName, countyId, countyName, postalCodeId, postalCode, streetId, streetName, houseId, house, floorId,
            floor, flatId, flat, neighborhoodId, neighborhoodName, personalNumberId, personalNumber, countryZoneName,
            geoCountryId, phoneAreaCode, isAddressSelectable
        )
    }

    /**
     * Writes value as a structure of up to 63 elements, in index order from 0 to 62. An element is
     * written when it is non-null, or when the format's shouldEncodeElementDefault returns true
     * for its index, and in that second case a null is written as an explicit null. For example,
     * if the format returns false and only firstName is set, the output holds just the element at
     * index 20.
     */
    override fun serialize(encoder: Encoder, value: AddressDto) {
        val local = descriptor

        // All element writes go through output, and endStructure must close it after the last
        // element.
        val output = encoder.beginStructure(local)
        // The format is asked first. In kotlinx Json, this answer follows the encodeDefaults
        // setting, so with that setting on every element appears even when null. With it off, a
        // null address is left out, and decoding that output leaves bit 0 of bitMask0 clear.
        if (output.shouldEncodeElementDefault(local, 0) || value.address != null) output.encodeNullableSerializableElement(
            local,
            0,
            String.serializer(),
            value.address
        )
        if (output.shouldEncodeElementDefault(local, 1) || value.addressDefinition != null) output.encodeNullableSerializableElement(
            local,
            1,
            String.serializer(),
            value.addressDefinition
        )
        if (output.shouldEncodeElementDefault(local, 2) || value.addressDescription != null) output.encodeNullableSerializableElement(
            local,
            2,
            String.serializer(),
            value.addressDescription
        )
        if (output.shouldEncodeElementDefault(local, 3) || value.addressType != null) output.encodeNullableSerializableElement(
            local,
            3,
            String.serializer(),
            value.addressType
        )
        // The nested CityDto is written through its own serializer. The null check looks only at
        // the reference, so a non-null CityDto is always written, whatever its own fields hold.
        if (output.shouldEncodeElementDefault(local, 4) || value.city != null) output.encodeNullableSerializableElement(
            local,
            4,
            CityDto.serializer(),
            value.city
        )
        if (output.shouldEncodeElementDefault(local, 5) || value.companyName != null) output.encodeNullableSerializableElement(
            local,
            5,
            String.serializer(),
            value.companyName
        )
        // For Boolean and Long elements the check is against null only. false and 0 are non-null
        // values, so they are always written.
        if (output.shouldEncodeElementDefault(local, 6) || value.corporateAddress != null) output.encodeNullableSerializableElement(
            local,
            6,
            Boolean.serializer(),
            value.corporateAddress
        )
        if (output.shouldEncodeElementDefault(local, 7) || value.countryCode != null) output.encodeNullableSerializableElement(
            local,
            7,
            String.serializer(),
            value.countryCode
        )
        if (output.shouldEncodeElementDefault(local, 8) || value.deliveryMethodId != null) output.encodeNullableSerializableElement(
            local,
            8,
            Long.serializer(),
            value.deliveryMethodId
        )
        // county at index 9 and district at 11 are also nested objects. Each write uses the same
        // index and serializer type as the matching branch in deserialize, so this output decodes
        // back through those same branches.
        if (output.shouldEncodeElementDefault(local, 9) || value.county != null) output.encodeNullableSerializableElement(
            local,
            9,
            CountyDto.serializer(),
            value.county
        )
        if (output.shouldEncodeElementDefault(local, 10) || value.isValidName != null) output.encodeNullableSerializableElement(
            local,
            10,
            Boolean.serializer(),
            value.isValidName
        )
        if (output.shouldEncodeElementDefault(local, 11) || value.district != null) output.encodeNullableSerializableElement(
            local,
            11,
            NeighborhoodDto.serializer(),
            value.district
        )
        if (output.shouldEncodeElementDefault(local, 12) || value.customerAddressId != null) output.encodeNullableSerializableElement(
            local,
            12,
            Long.serializer(),
            value.customerAddressId
        )
        if (output.shouldEncodeElementDefault(local, 13) || value.customerId != null) output.encodeNullableSerializableElement(
            local,
            13,
            Long.serializer(),
            value.customerId
        )
        if (output.shouldEncodeElementDefault(local, 14) || value.deliveryMethod != null) output.encodeNullableSerializableElement(
            local,
            14,
            String.serializer(),
            value.deliveryMethod
        )
        if (output.shouldEncodeElementDefault(local, 15) || value.externalReferanceCode != null) output.encodeNullableSerializableElement(
            local,
            15,
            String.serializer(),
            value.externalReferanceCode
        )
        if (output.shouldEncodeElementDefault(local, 16) || value.identityNumber != null) output.encodeNullableSerializableElement(
            local,
            16,
            String.serializer(),
            value.identityNumber
        )
        if (output.shouldEncodeElementDefault(local, 17) || value.isDefaultBillingAddress != null) output.encodeNullableSerializableElement(
            local,
            17,
            Boolean.serializer(),
            value.isDefaultBillingAddress
        )
        if (output.shouldEncodeElementDefault(local, 18) || value.isDefaultShippingAddress != null) output.encodeNullableSerializableElement(
            local,
            18,
            Boolean.serializer(),
            value.isDefaultShippingAddress
        )
        if (output.shouldEncodeElementDefault(local, 19) || value.isDefaultShippingAddressSelected != null) output.encodeNullableSerializableElement(
            local,
            19,
            Boolean.serializer(),
            value.isDefaultShippingAddressSelected
        )
        if (output.shouldEncodeElementDefault(local, 20) || value.firstName != null) output.encodeNullableSerializableElement(
            local,
            20,
            String.serializer(),
            value.firstName
        )
        if (output.shouldEncodeElementDefault(local, 21) || value.lastName != null) output.encodeNullableSerializableElement(
            local,
            21,
            String.serializer(),
            value.lastName
        )
        if (output.shouldEncodeElementDefault(local, 22) || value.fullName != null) output.encodeNullableSerializableElement(
            local,
            22,
            String.serializer(),
            value.fullName
        )
        if (output.shouldEncodeElementDefault(local, 23) || value.mobilePhoneNumber != null) output.encodeNullableSerializableElement(
            local,
            23,
            String.serializer(),
            value.mobilePhoneNumber
        )
        if (output.shouldEncodeElementDefault(local, 24) || value.phoneNumber != null) output.encodeNullableSerializableElement(
            local,
            24,
            String.serializer(),
            value.phoneNumber
        )
        if (output.shouldEncodeElementDefault(local, 25) || value.shouldSelectable != null) output.encodeNullableSerializableElement(
            local,
            25,
            Boolean.serializer(),
            value.shouldSelectable
        )
        if (output.shouldEncodeElementDefault(local, 26) || value.taxNumber != null) output.encodeNullableSerializableElement(
            local,
            26,
            String.serializer(),
            value.taxNumber
        )
        if (output.shouldEncodeElementDefault(local, 27) || value.taxOffice != null) output.encodeNullableSerializableElement(
            local,
            27,
            String.serializer(),
            value.taxOffice
        )
        if (output.shouldEncodeElementDefault(local, 28) || value.phoneNumberWithoutAreaCode != null) output.encodeNullableSerializableElement(
            local,
            28,
            String.serializer(),
            value.phoneNumberWithoutAreaCode
        )
        if (output.shouldEncodeElementDefault(local, 29) || value.estimatedStartDate != null) output.encodeNullableSerializableElement(
            local,
            29,
            String.serializer(),
            value.estimatedStartDate
        )
        if (output.shouldEncodeElementDefault(local, 30) || value.estimatedEndDate != null) output.encodeNullableSerializableElement(
            local,
            30,
            String.serializer(),
            value.estimatedEndDate
        )
        // Index 31 is written like every other element. The split into two masks exists only in
        // deserialize, and here only the index passed to the encoder matters.
        if (output.shouldEncodeElementDefault(local, 31) || value.storeIsVisible != null) output.encodeNullableSerializableElement(
            local,
            31,
            Boolean.serializer(),
            value.storeIsVisible
        )
        // Index 32 follows straight after 31 with no special handling, because the encoder
        // addresses elements by their descriptor index alone.
        if (output.shouldEncodeElementDefault(local, 32) || value.newAddressDescription != null) output.encodeNullableSerializableElement(
            local,
            32,
            String.serializer(),
            value.newAddressDescription
        )
        if (output.shouldEncodeElementDefault(local, 33) || value.isOrderDetailModel != null) output.encodeNullableSerializableElement(
            local,
            33,
            Boolean.serializer(),
            value.isOrderDetailModel
        )
        if (output.shouldEncodeElementDefault(local, 34) || value.isChangeable != null) output.encodeNullableSerializableElement(
            local,
            34,
            Boolean.serializer(),
            value.isChangeable
        )
        if (output.shouldEncodeElementDefault(local, 35) || value.pelsaBexInfoMessage != null) output.encodeNullableSerializableElement(
            local,
            35,
            String.serializer(),
            value.pelsaBexInfoMessage
        )
        if (output.shouldEncodeElementDefault(local, 36) || value.countryId != null) output.encodeNullableSerializableElement(
            local,
            36,
            Long.serializer(),
            value.countryId
        )
        if (output.shouldEncodeElementDefault(local, 37) || value.regionId != null) output.encodeNullableSerializableElement(
            local,
            37,
            Long.serializer(),
            value.regionId
        )
        if (output.shouldEncodeElementDefault(local, 38) || value.regionName != null) output.encodeNullableSerializableElement(
            local,
            38,
            String.serializer(),
            value.regionName
        )
        if (output.shouldEncodeElementDefault(local, 39) || value.districtId != null) output.encodeNullableSerializableElement(
            local,
            39,
            Long.serializer(),
            value.districtId
        )
        if (output.shouldEncodeElementDefault(local, 40) || value.districtName != null) output.encodeNullableSerializableElement(
            local,
            40,
            String.serializer(),
            value.districtName
        )
        if (output.shouldEncodeElementDefault(local, 41) || value.cityId != null) output.encodeNullableSerializableElement(
            local,
            41,
            Long.serializer(),
            value.cityId
        )
        if (output.shouldEncodeElementDefault(local, 42) || value.cityName != null) output.encodeNullableSerializableElement(
            local,
            42,
            String.serializer(),
            value.cityName
        )
        if (output.shouldEncodeElementDefault(local, 43) || value.countyId != null) output.encodeNullableSerializableElement(
            local,
            43,
            Long.serializer(),
            value.countyId
        )
        if (output.shouldEncodeElementDefault(local, 44) || value.countyName != null) output.encodeNullableSerializableElement(
            local,
            44,
            String.serializer(),
            value.countyName
        )
        if (output.shouldEncodeElementDefault(local, 45) || value.postalCodeId != null) output.encodeNullableSerializableElement(
            local,
            45,
            Long.serializer(),
            value.postalCodeId
        )
        if (output.shouldEncodeElementDefault(local, 46) || value.postalCode != null) output.encodeNullableSerializableElement(
            local,
            46,
            String.serializer(),
            value.postalCode
        )
        if (output.shouldEncodeElementDefault(local, 47) || value.streetId != null) output.encodeNullableSerializableElement(
            local,
            47,
            Long.serializer(),
            value.streetId
        )
        if (output.shouldEncodeElementDefault(local, 48) || value.streetName != null) output.encodeNullableSerializableElement(
            local,
            48,
            String.serializer(),
            value.streetName
        )
        if (output.shouldEncodeElementDefault(local, 49) || value.houseId != null) output.encodeNullableSerializableElement(
            local,
            49,
            Long.serializer(),
            value.houseId
        )
        if (output.shouldEncodeElementDefault(local, 50) || value.house != null) output.encodeNullableSerializableElement(
            local,
            50,
            String.serializer(),
            value.house
        )
        if (output.shouldEncodeElementDefault(local, 51) || value.floorId != null) output.encodeNullableSerializableElement(
            local,
            51,
            Long.serializer(),
            value.floorId
        )
        if (output.shouldEncodeElementDefault(local, 52) || value.floor != null) output.encodeNullableSerializableElement(
            local,
            52,
            String.serializer(),
            value.floor
        )
        if (output.shouldEncodeElementDefault(local, 53) || value.flatId != null) output.encodeNullableSerializableElement(
            local,
            53,
            Long.serializer(),
            value.flatId
        )
        if (output.shouldEncodeElementDefault(local, 54) || value.flat != null) output.encodeNullableSerializableElement(
            local,
            54,
            String.serializer(),
            value.flat
        )
        if (output.shouldEncodeElementDefault(local, 55) || value.neighborhoodId != null) output.encodeNullableSerializableElement(
            local,
            55,
            Long.serializer(),
            value.neighborhoodId
        )
        if (output.shouldEncodeElementDefault(local, 56) || value.neighborhoodName != null) output.encodeNullableSerializableElement(
            local,
            56,
            String.serializer(),
            value.neighborhoodName
        )
        if (output.shouldEncodeElementDefault(local, 57) || value.personalNumberId != null) output.encodeNullableSerializableElement(
            local,
            57,
            Long.serializer(),
            value.personalNumberId
        )
        if (output.shouldEncodeElementDefault(local, 58) || value.personalNumber != null) output.encodeNullableSerializableElement(
            local,
            58,
            String.serializer(),
            value.personalNumber
        )
        if (output.shouldEncodeElementDefault(local, 59) || value.countryZoneName != null) output.encodeNullableSerializableElement(
            local,
            59,
            String.serializer(),
            value.countryZoneName
        )
        if (output.shouldEncodeElementDefault(local, 60) || value.geoCountryId != null) output.encodeNullableSerializableElement(
            local,
            60,
            Long.serializer(),
            value.geoCountryId
        )
        if (output.shouldEncodeElementDefault(local, 61) || value.phoneAreaCode != null) output.encodeNullableSerializableElement(
            local,
            61,
            String.serializer(),
            value.phoneAreaCode
        )
        // This check covers index 62, the last element. By this point every element from 0 to 62
        // has been checked once, in order.
        if (output.shouldEncodeElementDefault(
                local,
                62
            ) || value.isAddressSelectable != null
        ) output.encodeNullableSerializableElement(
            local,
            62,
            Boolean.serializer(),
            value.isAddressSelectable
        )
        // Closes the structure opened above. It runs after all 63 checks even when none of them
        // wrote anything, so an AddressDto with every field null still produces an empty
        // structure, such as {} in JSON, unless the format asks for defaults.
        output.endStructure(local)
    }
}
