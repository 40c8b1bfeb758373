/*
 * Converts ProductListView to and from any kotlinx.serialization format by hand. The descriptor
 * lists nine element names at indices 0 to 8, and childSerializers, serialize and deserialize all
 * follow that index order, so a field change must touch all four. Every element is required.
 * Serialize always writes all nine, while deserialize accepts them in any order, notes each
 * arrival in a bit mask, and fails if any one is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package analytics.event4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ProductListViewSerializer : GeneratedSerializer<ProductListView>   {
    /**
     * The count 9 must match the number of addElement calls, and none of the elements is flagged
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.analytics.event.EvamEvent.ProductListView", this, 9
    ).apply {
        addElement("eventName", false)
        addElement("eventTime", false)
        addElement("customerId", false)
        addElement("environmentId", false)
        addElement("environmentType", false)
        addElement("culture", false)
        addElement("categoryIdList", false)
        addElement("referrer", false)
        addElement("countryId", false)
    }

    /**
     * Entry i serializes element i: eight strings, then the Long countryId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer()
    )

    /**
     * Writes in descriptor index order. environmentType is index 4, ahead of culture, which
     * matches the data class field order.
     */
    override fun serialize(encoder: Encoder, value: ProductListView) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.eventName)
        composite.encodeStringElement(descriptor, 1, value.eventTime)
        composite.encodeStringElement(descriptor, 2, value.customerId)
        composite.encodeStringElement(descriptor, 3, value.environmentId)
        composite.encodeStringElement(descriptor, 4, value.environmentType)
        composite.encodeStringElement(descriptor, 5, value.culture)
        composite.encodeStringElement(descriptor, 6, value.categoryIdList)
        composite.encodeStringElement(descriptor, 7, value.referrer)
        composite.encodeLongElement(descriptor, 8, value.countryId)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductListView {
        // one bit per decoded element index
        var seen = 0
        var eventName: String? = null
        var eventTime: String? = null
        var customerId: String? = null
        var environmentId: String? = null
        var environmentType: String? = null
        var culture: String? = null
        var categoryIdList: String? = null
        var referrer: String? = null
        var countryId: Long = 0L

        val d = decoder.beginStructure(descriptor)

        // Index -1 ends the loop, and any index above 8 throws UnknownFieldException. A repeated
        // index overwrites the earlier value and sets the same bit again.
        loop@while (true){
            when (val index = d.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { eventName = d.decodeStringElement(descriptor,0); seen = seen or 0x1 }
                1 -> { eventTime = d.decodeStringElement(descriptor,1); seen = seen or 0x2 }
                2 -> { customerId = d.decodeStringElement(descriptor,2); seen = seen or 0x4 }
                3 -> { environmentId = d.decodeStringElement(descriptor,3); seen = seen or 0x8 }
                4 -> { environmentType = d.decodeStringElement(descriptor,4); seen = seen or 0x10 }
                5 -> { culture = d.decodeStringElement(descriptor,5); seen = seen or 0x20 }
                6 -> { categoryIdList = d.decodeStringElement(descriptor,6); seen = seen or 0x40 }
                7 -> { referrer = d.decodeStringElement(descriptor,7); seen = seen or 0x80 }
                // countryId starts at 0L, so only bit 0x100 shows whether it was actually read.
                8 -> { countryId = d.decodeLongElement(descriptor, 8); seen = seen or 0x100 }
                else -> throw UnknownFieldException(index)
            }
        }

        d.endStructure(descriptor)

        // all nine elements are required
        if (0x1ff != (seen and 0x1ff)) {
            // For example, without referrer, seen is 0x17f, which differs from 0x1ff after
            // masking, so the error is raised from both masks and the descriptor.
            throwMissingFieldException(seen, 0x1ff, descriptor)
        }

        // The mask check guarantees every local was assigned, so none of these !! checks can
        // throw.
        return ProductListView(
            eventName!!, eventTime!!, customerId!!, environmentId!!,
            environmentType!!, culture!!, categoryIdList!!, referrer!!, countryId
        )
    }
}
