/*
 * Converts ProductDetailView to and from any kotlinx.serialization format by hand, element by
 * element. The descriptor fixes nine element names at indices 0 to 8, and childSerializers,
 * serialize and deserialize all depend on that same index order, so adding or moving a field means
 * changing all four together. Serialize writes the elements in index order and may leave out a
 * null customerId. Deserialize accepts elements in any order, records each arrival in a bit mask,
 * and rejects input that lacks any element other than customerId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package analytics.event4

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
import kotlinx.serialization.internal.throwMissingFieldException

object ProductDetailViewSerializer : GeneratedSerializer<ProductDetailView>   {
    /**
     * The third argument is the element count and must equal the number of addElement calls below.
     * Only customerId is flagged optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.analytics.event.EvamEvent.ProductDetailView", this, 9
    ).apply {
        addElement("eventName", false)
        addElement("eventTime", false)
        addElement("customerId", true)
        addElement("environmentId", false)
        addElement("culture", false)
        addElement("currencyType", false)
        addElement("optionId", false)
        addElement("environmentType", false)
        addElement("countryId", false)
    }

    /**
     * Entry i is the serializer for element i, and customerId is the only nullable one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer(),
        Long.serializer()
    )

    override fun serialize(encoder: Encoder, value: ProductDetailView) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.eventName)
        composite.encodeStringElement(descriptor,1, value.eventTime)
        // A null customerId is written only when the format asks for default values to be encoded.
        // Otherwise the element is skipped, and a reader leaves it null.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.customerId != null)
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.customerId)
        composite.encodeStringElement(descriptor,3, value.environmentId)
        composite.encodeStringElement(descriptor,4, value.culture)
        composite.encodeStringElement(descriptor,5, value.currencyType)
        composite.encodeLongElement(descriptor,6, value.optionId)
        composite.encodeStringElement(descriptor,7, value.environmentType)
        composite.encodeLongElement(descriptor,8, value.countryId)

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductDetailView {
        // one bit per decoded element index
        var seen = 0
        var eventName: String? = null
        var eventTime: String? = null
        var customerId: String? = null
        var environmentId: String? = null
        var culture: String? = null
        var currencyType: String? = null
        var optionId: Long = 0L
        var environmentType: String? = null
        var countryId: Long = 0L

        val d = decoder.beginStructure(descriptor)

        // Index -1 ends the loop, and an index outside 0 to 8 throws UnknownFieldException. If an
        // index arrives twice, the later value replaces the earlier one and the same bit is set
        // again.
        loop@while (true){
            when (val index = d.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { eventName = d.decodeStringElement(descriptor,0); seen = seen or 0x1 }
                1 -> { eventTime = d.decodeStringElement(descriptor,1); seen = seen or 0x2 }
                // The value already held is passed as the previous value, and an explicit null
                // from the input is accepted.
                2 -> { customerId = d.decodeNullableSerializableElement(descriptor, 2, String.serializer(), customerId); seen = seen or 0x4 }
                3 -> { environmentId = d.decodeStringElement(descriptor,3); seen = seen or 0x8 }
                4 -> { culture = d.decodeStringElement(descriptor,4); seen = seen or 0x10 }
                5 -> { currencyType = d.decodeStringElement(descriptor,5); seen = seen or 0x20 }
                6 -> { optionId = d.decodeLongElement(descriptor,6); seen = seen or 0x40 }
                7 -> { environmentType = d.decodeStringElement(descriptor,7); seen = seen or 0x80 }
                8 -> { countryId = d.decodeLongElement(descriptor,8); seen = seen or 0x100 }
                else -> throw UnknownFieldException(index)
            }
        }

        d.endStructure(descriptor)

        // every element except the optional customerId is required
        if (0x1fb != (seen and 0x1fb)) {
            // For example, if environmentType is absent, seen is 0x17f. Masking gives 0x17b
            // instead of 0x1fb, so this call raises a missing-field error built from both masks
            // and the descriptor.
            throwMissingFieldException(seen, 0x1fb, descriptor)
        }

        // The !! checks cannot fail once the mask check has passed, because each required bit is
        // set only after its non-null value is stored. optionId and countryId start at 0 only
        // until the mask proves they were read.
        return ProductDetailView(
            eventName!!, eventTime!!, customerId, environmentId!!, culture!!,
            currencyType!!, optionId, environmentType!!, countryId
        )
    }
}
