/*
 * Converts CreateMobileExpress3DResponse to and from any kotlinx.serialization format. The
 * descriptor fixes seven optional elements, and their positions are the indices used everywhere
 * else: in childSerializers, in the decode loop, in the presence bits (1 shl index) and in the
 * encode calls. deserialize collects the values and a mask, then hands both to the class
 * constructor. serialize lets BaseResponse write status and writes the remaining six itself. The
 * file-level Suppress lets the code use declarations it could not otherwise see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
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
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

/**
 * @see CreateMobileExpress3DResponse
 * */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CreateMobileExpress3DResponseSerializer: GeneratedSerializer<CreateMobileExpress3DResponse> {

    /**
     * Seven elements, each marked optional (true), so a missing key is not an error when decoding;
     * the names are the keys the format reads and writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.CreateMobileExpress3DResponse",
        this, 7
    ).apply {
        // Index 0 is status, which belongs to BaseResponse: its bit is 0x1, and
        // BaseResponse.writeSelf writes it.
        addElement("status", true)
        addElement("isApproved", true)
        addElement("oid", true)
        addElement("redirectUrl", true)
        addElement("redirectForm", true)
        addElement("releatedPaymentRequestIds", true)
        addElement("threeDCompleteRequestDelay", true)
    }

    /**
     * Returns one nullable serializer per descriptor element, in descriptor order. Slot 5 comes
     * from the class companion, so the list serializer is built once and shared with deserialize
     * and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CreateMobileExpress3DResponse.childSerializers
        val status: KSerializer<*> = ResponseStatusSerializer.nullable
        val isApproved: KSerializer<*> = Boolean.serializer().nullable
        val oid: KSerializer<*> = String.serializer().nullable
        val redirectUrl: KSerializer<*> = String.serializer().nullable
        val redirectForm: KSerializer<*> = String.serializer().nullable
        // The !! needs slot 5 of the companion array to be set, and the cast is unchecked, so a
        // wrong serializer stored there fails only when it is used.
        val releatedPaymentRequestIds: KSerializer<*> =
            (lazySerializers[5]!!.value as KSerializer<Any>).nullable
        val threeDCompleteRequestDelay: KSerializer<*> = Int.serializer().nullable
        return arrayOf(status, isApproved, oid, redirectUrl, redirectForm, releatedPaymentRequestIds,
            threeDCompleteRequestDelay)
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE, recording each
     * index it sees in bitMask. Example: input holding only isApproved and redirectUrl gives 0x2
     * or 0x8 = 0xA, and every other property stays null. An element given as an explicit null
     * still sets its bit and ends up as the same null as an absent one.
     */
    override fun deserialize(decoder: Decoder): CreateMobileExpress3DResponse {
        val descriptor = this.descriptor
        var input = decoder.beginStructure(descriptor)

        var status: ResponseStatus? = null
        var isApproved: Boolean? = null
        var oid: String? = null
        var redirectForm: String? = null
        var redirectUrl: String? = null
        var releatedPaymentRequestIds: List<*>? = null
        var threeDCompleteRequestDelay: Int? = null

        // Same companion array the serializer methods read; only slot 5 is used here.
        val lazySerializers = CreateMobileExpress3DResponse.childSerializers

        var bitMask = 0
        var shouldDecode = true

        while(shouldDecode) {
            val index = input.decodeElementIndex(descriptor)

            // DECODE_DONE ends the loop, indices 0 to 6 decode their element, and any other index
            // throws UnknownFieldException.
            when(index) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // The bit is set before decoding; if decoding throws, the exception leaves the
                    // method, so the mask is never used.
                    bitMask = bitMask or 0x1

                    // previousValue hands the decoder whatever was already read for this element.
                    status = input.decodeNullableSerializableElement(descriptor,index,
                        ResponseStatusSerializer,status)
                }
                1 -> {
                    bitMask = bitMask or 0x2

                    isApproved = input.decodeNullableSerializableElement(descriptor,index,
                        Boolean.serializer(), isApproved)
                }
                2 -> {
                    bitMask = bitMask or 0x4

                    oid = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), oid)
                }
                3 -> {
                    bitMask = bitMask or 0x8

                    redirectUrl = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), redirectUrl)
                }
                4 -> {
                    bitMask = bitMask or 0x10

                    redirectForm = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), redirectForm)
                }
                5 -> {
                    bitMask = bitMask or 0x20

                    // Uses the shared list serializer from slot 5; the cast to
                    // DeserializationStrategy<List<*>> is unchecked.
                    releatedPaymentRequestIds = input.decodeNullableSerializableElement(descriptor,index,
                        lazySerializers[5]!!.value as DeserializationStrategy<List<*>>, releatedPaymentRequestIds)
                }
                6 -> {
                    bitMask = bitMask or 0x40

                    threeDCompleteRequestDelay = input.decodeNullableSerializableElement(descriptor,index,
                        Int.serializer(), threeDCompleteRequestDelay)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Pairs with beginStructure and has to run before the result is built.
        input.endStructure(descriptor)

        // The constructor drops any value whose bit is unset and passes bitMask and status on to
        // BaseResponse.
        return CreateMobileExpress3DResponse(
            bitMask = bitMask,
            status = status,
            isApproved = isApproved,
            oid = oid,
            redirectUrl = redirectUrl,
            redirectForm = redirectForm,
            releatedPaymentRequestIds = releatedPaymentRequestIds,
            threeDCompleteRequestDelay = threeDCompleteRequestDelay
        )
    }

    /**
     * Copies the six properties into locals, lets BaseResponse write status, then writes each
     * remaining element only when it is non-null or when the encoder asks for defaults through
     * shouldEncodeElementDefault. Example: with isApproved true and everything else null, a format
     * that skips defaults writes whatever BaseResponse emits plus isApproved only.
     */
    override fun serialize(encoder: Encoder, value: CreateMobileExpress3DResponse) {
        val threeDCompleteRequestDelay = value.threeDCompleteRequestDelay
        val releatedPaymentRequestIds = value.releatedPaymentRequestIds
        val redirectForm = value.redirectForm
        val redirectUrl = value.redirectUrl
        val oid = value.oid
        val isApproved = value.isApproved

        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)

        // The status element is written by the base class
        BaseResponse.writeSelf(value, output, descriptor)

        val lazySerializers = CreateMobileExpress3DResponse.childSerializers

        // Indices 1 to 6 must match the descriptor; writing them in ascending order after status
        // keeps the output in descriptor order.
        if(output.shouldEncodeElementDefault(descriptor, 1) || isApproved != null) output.encodeNullableSerializableElement(descriptor,1,
            Boolean.serializer(), isApproved)
        if(output.shouldEncodeElementDefault(descriptor, 2) || oid != null) output.encodeNullableSerializableElement(descriptor,2,
            String.serializer(), oid)
        if(output.shouldEncodeElementDefault(descriptor, 3) || redirectUrl != null) output.encodeNullableSerializableElement(descriptor,3,
            String.serializer(), redirectUrl)
        if(output.shouldEncodeElementDefault(descriptor, 4) || redirectForm != null) output.encodeNullableSerializableElement(descriptor,4,
            String.serializer(), redirectForm)
        // Uses the same shared list serializer as decoding, with the same unchecked cast.
        if(output.shouldEncodeElementDefault(descriptor, 5) || releatedPaymentRequestIds != null) output.encodeNullableSerializableElement(descriptor,5,
            lazySerializers[5]!!.value as SerializationStrategy<List<*>>, releatedPaymentRequestIds)
        if(output.shouldEncodeElementDefault(descriptor, 6) || threeDCompleteRequestDelay != null) output.encodeNullableSerializableElement(descriptor,6,
            Int.serializer(), threeDCompleteRequestDelay)

        // Closes the structure opened above; nothing may be written after it.
        output.endStructure(descriptor)
    }
}
