/*
 * Converts SupportedCurrency to and from a seven-element structure whose keys equal its property
 * names. The descriptor fixes the indices, and childSerializers gives a nullable built-in
 * serializer for each index. deserialize gathers values by index into locals that start as null
 * and builds the currency from them; serialize writes each non-null property in index order. No
 * companion serializer array is needed, since no element is a list. The file suppression permits
 * use of the library's internal generated-serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package precheckout.country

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
 * Serializer for [SupportedCurrency].
 */
object SupportedCurrencySerializer : GeneratedSerializer<SupportedCurrency> {
    /**
     * All seven elements are optional, so any subset of keys decodes, and 7 must equal the number
     * of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.country.SupportedCurrency", this, 7)
            .apply {
                addElement("currencyId", true)
                addElement("description", true)
                addElement("displayOrder", true)
                addElement("precision", true)
                addElement("shortCode", true)
                addElement("symbol", true)
                addElement("isDefault", true)
            }

    /**
     * The order matches the descriptor: a Long, a String, two Ints, two Strings and a Boolean, all
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Long.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable
    )

    /**
     * Reads elements in the order the decoder reports them until it returns -1. An index past 6
     * throws UnknownFieldException, and an element that never appears stays null.
     */
    override fun deserialize(decoder: Decoder): SupportedCurrency {
        val descriptor0: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        var currencyId: Long? = null
        var description: String? = null
        var displayOrder: Int? = null
        var precision: Int? = null
        var shortCode: String? = null
        var symbol: String? = null
        var isDefault: Boolean? = null
        var running = true
        var seenMask = 0

        while (running) {
            val index = compositeDecoder.decodeElementIndex(descriptor0)
            when (index) {
                -1 -> running = false
                0 -> {
                    seenMask = seenMask or 1
                    // The current value goes in as the previous value, so a repeated key is
                    // decoded with the earlier result available, and the new result replaces it.
                    // An explicit null leaves currencyId null.
                    currencyId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        0,
                        Long.serializer(),
                        currencyId
                    )
                }

                1 -> {
                    seenMask = seenMask or 2
                    description = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        1,
                        String.serializer(),
                        description
                    )
                }

                2 -> {
                    seenMask = seenMask or 4
                    // displayOrder and precision both use Int.serializer() and are told apart only
                    // by index 2 versus index 3.
                    displayOrder = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0, 2,
                        Int.serializer(),
                        displayOrder
                    )
                }

                3 -> {
                    seenMask = seenMask or 8
                    precision = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0, 3,
                        Int.serializer(),
                        precision
                    )
                }

                4 -> {
                    seenMask = seenMask or 16
                    shortCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        4,
                        String.serializer(),
                        shortCode
                    )
                }

                5 -> {
                    seenMask = seenMask or 32
                    symbol = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        5,
                        String.serializer(),
                        symbol
                    )
                }

                6 -> {
                    seenMask = seenMask or 64
                    // isDefault is read as a nullable Boolean, so absent and null input both give
                    // null.
                    isDefault = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        6,
                        Boolean.serializer(),
                        isDefault
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is ended before construction so the decoder has consumed the whole object
        // first.
        compositeDecoder.endStructure(descriptor0)
        // These arguments follow the descriptor order, which the SupportedCurrency constructor
        // must share; a property absent from the input stays null.
        return SupportedCurrency(
            currencyId,
            description,
            displayOrder,
            precision,
            shortCode,
            symbol,
            isDefault
        )
    }

    /**
     * Writes properties in index order 0 to 6 through one composite encoder opened for the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: SupportedCurrency) {
        val supportedCurrency = value
        val descriptor0: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        // A property is written when it is non-null, or when shouldEncodeElementDefault reports
        // that the format encodes default values. Otherwise its key is omitted, which the optional
        // elements accept when read back.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                0
            ) || supportedCurrency.currencyId != null
        ) {
            // If currencyId is null when this call is reached, the nullable element call writes
            // the format's null.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                0,
                Long.serializer(),
                supportedCurrency.currencyId
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                1
            ) || supportedCurrency.description != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                1,
                String.serializer(),
                supportedCurrency.description
            )
        }

        // The same rule applies to displayOrder; a zero is non-null and is therefore always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                2
            ) || supportedCurrency.displayOrder != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                2,
                Int.serializer(),
                supportedCurrency.displayOrder
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                3
            ) || supportedCurrency.precision != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                3,
                Int.serializer(),
                supportedCurrency.precision
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                4
            ) || supportedCurrency.shortCode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                4,
                String.serializer(),
                supportedCurrency.shortCode
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                5
            ) || supportedCurrency.symbol != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                5,
                String.serializer(),
                supportedCurrency.symbol
            )
        }

        // A false isDefault is non-null and is written; only null is skipped when defaults are not
        // encoded.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                6
            ) || supportedCurrency.isDefault != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                6,
                Boolean.serializer(),
                supportedCurrency.isDefault
            )
        }

        // endStructure closes the object after the last element.
        compositeEncoder.endStructure(descriptor0)
    }
}
