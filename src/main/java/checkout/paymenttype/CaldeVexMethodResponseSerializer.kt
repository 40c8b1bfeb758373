/*
 * Reads and writes CaldeVexMethodResponse as a four-element structure, with status,
 * paymentMethods, shoppingCart and paymentMethodHelpMessage at positions 0 to 3. The descriptor
 * and childSerializers follow this order, and the payment method list serializer comes from the
 * response's companion typeSerializers slot 1. deserialize tracks which elements it saw in a bit
 * mask and rejects input that lacks the help message. serialize lets BaseResponse write status and
 * then writes the remaining three.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymenttype

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import checkout.basket.ShoppingCart
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CaldeVexMethodResponseSerializer : GeneratedSerializer<CaldeVexMethodResponse> {
    // paymentMethodHelpMessage is the only required element
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.paymenttype.CaldeVexMethodResponse") {
        val elementSerializers = childSerializers()
        element("status", elementSerializers[0].descriptor, isOptional = true)
        element("paymentMethods", elementSerializers[1].descriptor, isOptional = true)
        element("shoppingCart", elementSerializers[2].descriptor, isOptional = true)
        element("paymentMethodHelpMessage", elementSerializers[3].descriptor, isOptional = false)
    }


    /**
     * Every element serializer is nullable, so the help message may hold null even though its key
     * is required.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = CaldeVexMethodResponse.typeSerializers
        return arrayOf(
            ResponseStatusSerializer.nullable, (kSerializerArr[1]!!.value as KSerializer<List<PaymentMethodDto>>).nullable,
            ShoppingCart.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): CaldeVexMethodResponse {
        val descriptor2: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = CaldeVexMethodResponse.typeSerializers
        // i records which elements were seen, from bit 1 for status up to bit 8 for
        // paymentMethodHelpMessage; only bit 8 is checked after the loop.
        var i = 0
        var responseStatus: ResponseStatus? = null
        var list: List<PaymentMethodDto>? = null
        var shoppingCart: ShoppingCart? = null
        var str: String? = null
        var z = true
        while (z) {
            // Elements are decoded in input order until the decoder returns -1, and an index
            // outside 0..3 throws UnknownFieldException.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)) {
                -1 -> z = false
                0 -> {
                    responseStatus = beginStructure.decodeNullableSerializableElement(
                        descriptor2,
                        0,
                        ResponseStatusSerializer,
                        responseStatus
                    )
                    i = i or 1
                }

                1 -> {
                    list = beginStructure.decodeNullableSerializableElement(
                        descriptor2,
                        1,
                        kSerializerArr[1]!!.value as KSerializer<List<PaymentMethodDto>>,
                        list
                    )
                    i = i or 2
                }

                2 -> {
                    shoppingCart = beginStructure.decodeNullableSerializableElement(
                        descriptor2,
                        2,
                        ShoppingCart.serializer(),
                        shoppingCart
                    )
                    i = i or 4
                }

                3 -> {
                    str = beginStructure.decodeNullableSerializableElement(descriptor2, 3, String.serializer(), str)
                    i = i or 8
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor2)
        // With status and paymentMethodHelpMessage in the input, i = 1 or 8 = 9, and 9 and 8 = 8,
        // so decoding goes on. With only paymentMethods, i = 2 and 2 and 8 = 0, so
        // MissingFieldException is thrown with the field name and the descriptor's serial name. A
        // key present with a null value still sets the bit.
        if ((i and 8) != 8) {
            throw MissingFieldException("paymentMethodHelpMessage", descriptor2.serialName)
        }
        // Absent optional elements stay null in the returned response.
        return CaldeVexMethodResponse(responseStatus, list, shoppingCart, str)
    }

    override fun serialize(encoder: Encoder, value: CaldeVexMethodResponse) {
        val paymentMethods = value.paymentMethods
        val shoppingCart = value.shoppingCart
        val descriptor2: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        // Writes the status element inherited from BaseResponse
        BaseResponse.writeSelf(value, beginStructure, descriptor2)
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = CaldeVexMethodResponse.typeSerializers
        // paymentMethods and shoppingCart are skipped when null, unless the format asks for
        // defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || paymentMethods != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, kSerializerArr[1]!!.value as KSerializer<List<PaymentMethodDto>>, paymentMethods)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || shoppingCart != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, ShoppingCart.serializer(), shoppingCart)
        }
        // The help message is required, so it is always written, as null when the property is
        // null, which keeps the output acceptable to deserialize above.
        beginStructure.encodeNullableSerializableElement(descriptor2, 3, String.serializer(), value.paymentMethodHelpMessage)
        beginStructure.endStructure(descriptor2)
    }
}
