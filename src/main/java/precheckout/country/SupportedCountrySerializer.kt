/*
 * Converts SupportedCountry to and from a fifteen-element structure whose element names equal the
 * property names. The descriptor fixes each element's index, and childSerializers and both coding
 * methods use that same index for the same property. The list elements at 12 and 13 take their
 * serializers from SupportedCountry.serializers. deserialize collects values plus a seenMask
 * holding 1 shl index for every element it meets and passes both to the constructor; serialize
 * walks indices 0 to 14 and writes each non-null property. The file suppression permits use of the
 * library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package precheckout.country

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SupportedCountry].
 */
object SupportedCountrySerializer : GeneratedSerializer<SupportedCountry> {
    /**
     * Every element is optional (the true argument), so any subset of keys, including none,
     * decodes without a missing-field error. The count 15 must equal the number of addElement
     * calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.country.SupportedCountry", this, 15)
            .apply {
                // Names are the keys matched in the input, and each index comes from call order,
                // so areaCode is 0 and warehouseGroupId is 14.
                addElement("areaCode", true)
                addElement("baseUrl", true)
                addElement("countryCode", true)
                addElement("countryId", true)
                addElement("countryName", true)
                addElement("countryParameter", true)
                addElement("countryNativeName", true)
                addElement("dataCenterId", true)
                addElement("dataCenterName", true)
                addElement("instanceId", true)
                addElement("regionId", true)
                addElement("siteId", true)
                // Indices 12 and 13 are the list elements whose serializers come from the
                // companion array; moving them means moving those array entries too.
                addElement("supportedCurrencies", true)
                addElement("supportedLanguages", true)
                addElement("warehouseGroupId", true)
            }

    /**
     * Entries line up index by index with the addElement calls, and every entry is nullable to
     * match the nullable properties. The casts on entries 12 and 13 only satisfy the type checker,
     * since generics are erased at run time.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SupportedCountry.serializers
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            (serializers[12]!!.value as KSerializer<Any>).nullable,
            (serializers[13]!!.value as KSerializer<Any>).nullable,
            Long.serializer().nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and records which indices
     * appeared. Values start as null, so absent elements reach the constructor as null.
     */
    override fun deserialize(decoder: Decoder): SupportedCountry {
        val descriptor0: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        // Looked up once; only entries 12 and 13 are read below.
        val serializers = SupportedCountry.serializers
        var areaCode: String? = null
        var baseUrl: String? = null
        var countryCode: String? = null
        var countryId: Long? = null
        // Locals are declared in no particular order; only the constructor call fixes which value
        // goes where.
        var supportedLanguages: MutableList<SupportedLanguage>? = null
        var countryName: String? = null
        var supportedCurrencies: MutableList<SupportedCurrency>? = null
        var countryParameter: String? = null
        var countryNativeName: String? = null
        var dataCenterId: Long? = null
        var instanceId: Long? = null
        var warehouseGroupId: Long? = null
        var dataCenterName: String? = null
        var regionId: Long? = null
        var siteId: Long? = null
        var running = 1
        // Bit values are 1 shl index. After the loop, each set bit means that key was present,
        // even if its value was null.
        var seenMask = 0

        while (running != 0) {
            // -1 means no more elements. An index outside 0..14 means the descriptor and this when
            // disagree, and it raises UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor0)
            when (index) {
                -1 -> running = 0
                0 -> {
                    seenMask = seenMask or 1
                    // The current value is passed as the previous value, so a key that appears
                    // twice gives the decoder the first result, and the returned value replaces
                    // it. An explicit null sets the bit yet leaves areaCode null, so absent and
                    // null input end up the same.
                    areaCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        0,
                        String.serializer(),
                        areaCode
                    )
                }

                1 -> {
                    seenMask = seenMask or 2
                    // Every branch has the same shape: set its bit, then decode with the element's
                    // serializer at the same index. Both must change together when an element is
                    // added or moved.
                    baseUrl = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        1,
                        String.serializer(),
                        baseUrl
                    )
                }

                2 -> {
                    seenMask = seenMask or 4
                    countryCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        2,
                        String.serializer(),
                        countryCode
                    )
                }

                3 -> {
                    seenMask = seenMask or 8
                    countryId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        3,
                        Long.serializer(),
                        countryId
                    )
                }

                4 -> {
                    seenMask = seenMask or 16
                    countryName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        4,
                        String.serializer(),
                        countryName
                    )
                }

                5 -> {
                    seenMask = seenMask or 32
                    countryParameter = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        5,
                        String.serializer(),
                        countryParameter
                    )
                }

                6 -> {
                    seenMask = seenMask or 64
                    countryNativeName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        6,
                        String.serializer(),
                        countryNativeName
                    )
                }

                7 -> {
                    seenMask = seenMask or 128
                    dataCenterId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        7,
                        Long.serializer(),
                        dataCenterId
                    )
                }

                8 -> {
                    seenMask = seenMask or 256
                    dataCenterName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        8,
                        String.serializer(),
                        dataCenterName
                    )
                }

                9 -> {
                    seenMask = seenMask or 512
                    instanceId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        9,
                        Long.serializer(),
                        instanceId
                    )
                }

                10 -> {
                    seenMask = seenMask or 1024
                    regionId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        10,
                        Long.serializer(),
                        regionId
                    )
                }

                11 -> {
                    seenMask = seenMask or 2048
                    siteId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        11,
                        Long.serializer(),
                        siteId
                    )
                }

                12 -> {
                    seenMask = seenMask or 4096
                    // Index 12 uses the companion's lazily built list serializer, and the !! fails
                    // if that slot is ever null.
                    supportedCurrencies = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        12,
                        serializers[12]!!.value as DeserializationStrategy<MutableList<SupportedCurrency>?>,
                        supportedCurrencies
                    )
                }

                13 -> {
                    seenMask = seenMask or 8192
                    // Languages use index 13 in the same way, and the decoded list replaces any
                    // earlier one.
                    supportedLanguages = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        13,
                        serializers[13]!!.value as DeserializationStrategy<MutableList<SupportedLanguage>?>,
                        supportedLanguages
                    )
                }

                14 -> {
                    // Example: input holding only areaCode and warehouseGroupId leaves seenMask at
                    // 1 or 16384 = 16385 after the loop.
                    seenMask = seenMask or 16384
                    warehouseGroupId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        14,
                        Long.serializer(),
                        warehouseGroupId
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs after -1 and before construction, so the decoder has finished the
        // whole object before it is built.
        compositeDecoder.endStructure(descriptor0)
        // Arguments are positional and must follow the constructor's parameter order, not the
        // order of the locals. Swapping two String or two Long values would still compile but fill
        // the wrong properties.
        return SupportedCountry(
            seenMask,
            areaCode,
            baseUrl,
            countryCode,
            countryId,
            countryName,
            countryParameter,
            countryNativeName,
            dataCenterId,
            dataCenterName,
            instanceId,
            regionId,
            siteId,
            supportedCurrencies,
            supportedLanguages,
            warehouseGroupId
        )
    }

    /**
     * Writes elements in index order 0 to 14 without consulting seenMask, so a property read as an
     * explicit null is written back only when defaults are encoded.
     */
    override fun serialize(encoder: Encoder, value: SupportedCountry) {
        val supportedCountry = value
        val descriptor0: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        // Only entries 12 and 13 are used below.
        val serializers = SupportedCountry.serializers
        // Each property is written when it is non-null, or when shouldEncodeElementDefault reports
        // that the format wants default-valued elements. Otherwise the key is left out, which the
        // optional descriptor elements allow when reading back.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                0
            ) || supportedCountry.areaCode != null
        ) {
            // A null reaching this call is written as the format's null, which happens only when
            // defaults are being encoded.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                0,
                String.serializer(),
                supportedCountry.areaCode
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                1
            ) || supportedCountry.baseUrl != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                1,
                String.serializer(),
                supportedCountry.baseUrl
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                2
            ) || supportedCountry.countryCode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                2,
                String.serializer(),
                supportedCountry.countryCode
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                3
            ) || supportedCountry.countryId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                3,
                Long.serializer(),
                supportedCountry.countryId
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                4
            ) || supportedCountry.countryName != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                4,
                String.serializer(),
                supportedCountry.countryName
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                5
            ) || supportedCountry.countryParameter != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                5,
                String.serializer(),
                supportedCountry.countryParameter
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                6
            ) || supportedCountry.countryNativeName != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                6,
                String.serializer(),
                supportedCountry.countryNativeName
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                7
            ) || supportedCountry.dataCenterId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                7,
                Long.serializer(),
                supportedCountry.dataCenterId
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                8
            ) || supportedCountry.dataCenterName != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                8,
                String.serializer(),
                supportedCountry.dataCenterName
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                9
            ) || supportedCountry.instanceId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                9,
                Long.serializer(),
                supportedCountry.instanceId
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                10
            ) || supportedCountry.regionId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                10,
                Long.serializer(),
                supportedCountry.regionId
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                11
            ) || supportedCountry.siteId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                11,
                Long.serializer(),
                supportedCountry.siteId
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                12
            ) || supportedCountry.supportedCurrencies != null
        ) {
            // The cast fits the erased list serializer from index 12, and a null list is handled
            // by the nullable encode call.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                12,
                serializers[12]!!.value as SerializationStrategy<MutableList<SupportedCurrency>>,
                supportedCountry.supportedCurrencies
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                13
            ) || supportedCountry.supportedLanguages != null
        ) {
            // Languages use the index 13 serializer in the same way.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                13,
                serializers[13]!!.value as SerializationStrategy<MutableList<SupportedLanguage>>,
                supportedCountry.supportedLanguages
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                14
            ) || supportedCountry.warehouseGroupId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                14,
                Long.serializer(),
                supportedCountry.warehouseGroupId
            )
        }

        // endStructure closes the object after the last element so the encoder can finish its
        // output.
        compositeEncoder.endStructure(descriptor0)
    }
}
