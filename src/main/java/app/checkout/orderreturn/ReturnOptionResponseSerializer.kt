/*
 * Converts ReturnOptionResponse to and from kotlinx.serialization formats by hand, over five
 * optional elements: status, a simulation result, two lists and nextStep. The two list elements
 * take their serializers from ReturnOptionResponse.serializers at positions 2 and 3, and
 * childSerializers, deserialize and serialize all use those same entries. Decoding builds a
 * presence mask and passes it with the five values to the response constructor. Encoding writes
 * each non-null element, and null ones when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderreturn

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The casts below only check that an entry is a KSerializer. The list's element type is not
 * checked, hence the unchecked suppression.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ReturnOptionResponseSerializer : GeneratedSerializer<ReturnOptionResponse> {

    /**
     * Five elements, all marked optional; their order gives indexes 0 to 4 used by every method
     * here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.ReturnOptionResponse",
        this, 5
    ).apply {
        addElement("status", true)
        addElement("simulationResult", true)
        addElement("returnOptions", true)
        // This exact key text is what is matched in input and written in output for
        // customerReturnStoreAddressList.
        addElement("customerReturnStoreAdress", true)
        addElement("nextStep", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // lazily created list serializers of the response, indexed by element
        val s = ReturnOptionResponse.serializers
        // Indexes 0, 1 and 4 use fixed serializers, while 2 and 3 use entries of serializers. The
        // !! throws a NullPointerException if either entry is null.
        return arrayOf(
            ResponseStatusSerializer.nullable,
            SimulationResultDtoSerializer.nullable,
            (s[2]!!.value as KSerializer<List<DetailSupportOptionResponse>>).nullable,
            (s[3]!!.value as KSerializer<List<CustomerReturnStoreAddressResponse>>).nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReturnOptionResponse {
        val c = decoder.beginStructure(descriptor)
        val s = ReturnOptionResponse.serializers
        // i1 is the presence mask, where bit 1 shl n marks element n as seen. An input with only
        // status and nextStep gives 1 or 16 = 17.
        var i1 = 0
        var status: ResponseStatus? = null
        var simulationResult: SimulationResultDto? = null
        var options: List<DetailSupportOptionResponse>? = null
        var customerReturnStoreAddressList: List<CustomerReturnStoreAddressResponse>? = null
        var nextStep: String? = null
        // i2 is the loop flag. It starts at 1 and drops to 0 only on DECODE_DONE.
        var i2 = 1
        while (i2 != 0) {
            // Any index outside 0..4 that is not DECODE_DONE reaches the else branch and throws
            // UnknownFieldException.
            when (val index = c.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> i2 = 0
                0 -> {
                    status = c.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ResponseStatusSerializer,
                        status
                    )
                    i1 = i1 or 1
                }

                1 -> {
                    simulationResult = c.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        SimulationResultDtoSerializer,
                        simulationResult
                    )
                    i1 = i1 or 2
                }

                2 -> {
                    // Decodes the list with the same lazy entry that childSerializers exposes for
                    // index 2, passing the list read so far as the previous value.
                    options = c.decodeNullableSerializableElement(
                        descriptor, index, s[2]!!.value as DeserializationStrategy<List<DetailSupportOptionResponse>>,
                        options
                    )
                    i1 = i1 or 4
                }

                3 -> {
                    customerReturnStoreAddressList =
                        c.decodeNullableSerializableElement(
                            descriptor, index,
                            s[3]!!.value as DeserializationStrategy<List<CustomerReturnStoreAddressResponse>>,
                            customerReturnStoreAddressList
                        )
                    i1 = i1 or 8
                }

                4 -> {
                    nextStep = c.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        nextStep
                    )
                    i1 = i1 or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(descriptor)
        // The mask precedes the five values, in descriptor order.
        return ReturnOptionResponse(
            i1,
            status,
            simulationResult,
            options,
            customerReturnStoreAddressList,
            nextStep
        )
    }

    /**
     * Writes elements 0 to 4 in order, reusing the serializers entries for the two lists.
     */
    override fun serialize(encoder: Encoder, value: ReturnOptionResponse) {
        val composite = encoder.beginStructure(descriptor)
        val s = ReturnOptionResponse.serializers
        // status is the element inherited from the base response
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                ResponseStatusSerializer,
                value.status
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.simulationResult != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                SimulationResultDtoSerializer,
                value.simulationResult
            )
        }
        // The element named returnOptions is read from value.returnOptionList. An empty list is
        // non-null, so it is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.returnOptionList != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2, s[2]!!.value as SerializationStrategy<List<DetailSupportOptionResponse>>, value.returnOptionList
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.customerReturnStoreAddressList != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                s[3]!!.value as SerializationStrategy<List<CustomerReturnStoreAddressResponse>>,
                value.customerReturnStoreAddressList
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.nextStep != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.nextStep
            )
        }
        // Closes the object opened by beginStructure.
        composite.endStructure(descriptor)
    }

}
