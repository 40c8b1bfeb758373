/*
 * Converts InsertUpdateCommentRequest to and from a structured format through
 * kotlinx.serialization, with thirteen camelCase elements running from commentText at index 0 to
 * deleteImageIds at 12. The descriptor built once in init fixes these indices, and
 * childSerializers, deserialize and serialize must keep the same order. Scalar elements use the
 * built-in Int, Long, Boolean and String serializers. The two list elements at indices 11 and 12
 * take their serializers from InsertUpdateCommentRequest.serializers. Decoding fills locals as
 * indices arrive and then calls the primary constructor in element order, while encoding writes
 * the non-null properties in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object InsertUpdateCommentRequestSerializer : GeneratedSerializer<InsertUpdateCommentRequest> {
    override val descriptor: SerialDescriptor

    init {
        // The string is the serial name of the type. The 13 is the element count and must match
        // the addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.commentSummary.InsertUpdateCommentRequest",
            InsertUpdateCommentRequestSerializer, 13
        )
        // These names are the keys in the encoded form and match the property names read in
        // serialize. The locals use other names, such as commentId for id and productSizeShow for
        // isShowProductSize. isOptional lets input omit any key, leaving its property null.
        serialDescriptor.addElement("commentText", isOptional = true)
        serialDescriptor.addElement("commentTitle", isOptional = true)
        serialDescriptor.addElement("id", isOptional = true)
        serialDescriptor.addElement("isUserNameShow", isOptional = true)
        serialDescriptor.addElement("isShowProductSize", isOptional = true)
        serialDescriptor.addElement("customerHeight", isOptional = true)
        serialDescriptor.addElement("customerWeight", isOptional = true)
        serialDescriptor.addElement("isUserNameShowSaplingProject", isOptional = true)
        serialDescriptor.addElement("starScore", isOptional = true)
        serialDescriptor.addElement("userName", isOptional = true)
        serialDescriptor.addElement("userEmail", isOptional = true)
        serialDescriptor.addElement("imageList", isOptional = true)
        // deleteImageIds at index 12 is the last element. Its serializer, and the one for
        // imageList at 11, come from InsertUpdateCommentRequest.serializers rather than from the
        // built-in ones.
        serialDescriptor.addElement("deleteImageIds", isOptional = true)
        descriptor = serialDescriptor
    }

    /**
     * Returns nullable serializers in index order. Positions 0 to 10 are built-in scalar
     * serializers, while 11 and 12 read .value from the shared array at the same index and cast it
     * to KSerializer<Any> so that nullable can wrap it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Lazily created serializers of the list elements, indexed by element position.
        val serializers = InsertUpdateCommentRequest.serializers
        val stringSerializer = StringSerializer
        val booleanSerializer = BooleanSerializer
        val longSerializer = LongSerializer
        val intSerializer = IntSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            longSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            booleanSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            (serializers[11].value as KSerializer<Any>).nullable,
            (serializers[12].value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): InsertUpdateCommentRequest {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // The same array supplies the list deserializers for indices 11 and 12, so its entries at
        // those positions must decode lists.
        val serializers = InsertUpdateCommentRequest.serializers
        // Locals are declared in a different order from the element indices; only the index in
        // each when branch ties a key to its property.
        var starScore: Int? = null
        var imageList: List<*>? = null
        var deleteImageIds: List<*>? = null
        var userName: String? = null
        var userEmail: String? = null
        var commentText: String? = null
        var commentTitle: String? = null
        var commentId: Long? = null
        var userNameShow: Boolean? = null
        var productSizeShow: Boolean? = null
        var customerHeight: Int? = null
        var customerWeight: Int? = null
        var userNameShowSaplingProject: Boolean? = null
        var mask = 0
        var loop = true
        while (loop) {
            // Reads elements until decodeElementIndex returns -1. Each branch decodes with the
            // current value as previousValue, and any index outside 0..12 throws
            // UnknownFieldException.
            when (val i = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    commentText = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = commentText
                    )
                    mask = mask or 1
                }
                1 -> {
                    commentTitle = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = commentTitle
                    )
                    mask = mask or 2
                }
                2 -> {
                    // Element 2 is keyed id in the encoded form but is stored in commentId, which
                    // becomes the id argument of the constructor.
                    commentId = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = LongSerializer,
                        previousValue = commentId
                    )
                    mask = mask or 4
                }
                3 -> {
                    userNameShow = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = BooleanSerializer,
                        previousValue = userNameShow
                    )
                    mask = mask or 8
                }
                4 -> {
                    productSizeShow = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = BooleanSerializer,
                        previousValue = productSizeShow
                    )
                    mask = mask or 16
                }
                5 -> {
                    customerHeight = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = IntSerializer,
                        previousValue = customerHeight
                    )
                    mask = mask or 32
                }
                6 -> {
                    customerWeight = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = IntSerializer,
                        previousValue = customerWeight
                    )
                    mask = mask or 64
                }
                7 -> {
                    userNameShowSaplingProject = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = BooleanSerializer,
                        previousValue = userNameShowSaplingProject
                    )
                    mask = mask or 128
                }
                8 -> {
                    starScore = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = IntSerializer,
                        previousValue = starScore
                    )
                    mask = mask or 256
                }
                9 -> {
                    userName = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = StringSerializer,
                        previousValue = userName
                    )
                    mask = mask or 512
                }
                10 -> {
                    userEmail = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 10,
                        deserializer = StringSerializer,
                        previousValue = userEmail
                    )
                    mask = mask or 1024
                }
                11 -> {
                    // The cast is not checked against element types at runtime, so the entry at
                    // index 11 must decode a list of CommentImagesDto, which the constructor call
                    // expects.
                    imageList = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 11,
                        deserializer = serializers[11].value as DeserializationStrategy<List<*>?>,
                        previousValue = imageList
                    )
                    mask = mask or 2048
                }
                12 -> {
                    // In the same way, the entry at index 12 must decode a list of Long for
                    // deleteImageIds.
                    deleteImageIds = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 12,
                        deserializer = serializers[12].value as DeserializationStrategy<List<*>?>,
                        previousValue = deleteImageIds
                    )
                    mask = mask or 4096
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Finishes the structure before the object is built, so the decoder is done with this
        // request's input.
        beginStructure.endStructure(descriptor)

        // Arguments follow element order 0 to 12, so the primary constructor must take its
        // parameters in that order. The list casts only change the static type, since generic
        // element types are erased.
        return InsertUpdateCommentRequest(commentText, commentTitle, commentId, userNameShow, productSizeShow, customerHeight, customerWeight, userNameShowSaplingProject, starScore, userName, userEmail, imageList as List<CommentImagesDto>?, deleteImageIds as List<Long>?)
    }

    /**
     * Reads every property into a local, opens one structure, fetches the list serializers and
     * writes elements 0 to 12 in index order before closing.
     */
    override fun serialize(encoder: Encoder, value: InsertUpdateCommentRequest) {
        val deleteImageIds = value.deleteImageIds
        val imageList = value.imageList
        val userEmail = value.userEmail
        val userName = value.userName
        val starScore = value.starScore
        val userNameShowSaplingProject = value.isUserNameShowSaplingProject
        val customerWeight = value.customerWeight
        val customerHeight = value.customerHeight
        val productSizeShow = value.isShowProductSize
        val userNameShow = value.isUserNameShow
        val commentId = value.id
        val commentTitle = value.commentTitle
        val commentText = value.commentText
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = InsertUpdateCommentRequest.serializers
        // Each element is written if it is non-null or if shouldEncodeElementDefault says the
        // format wants defaults. Otherwise a null property is omitted, since null is its default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || commentText != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, commentText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || commentTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, commentTitle)
        }
        // The local commentId comes from value.id and is written under the key id.
        if (output.shouldEncodeElementDefault(descriptor, 2) || commentId != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = LongSerializer,
                value = commentId
            )
        }
        // this.descriptor and the local descriptor are the same object, so the layout is the same
        // either way.
        if (output.shouldEncodeElementDefault(descriptor, 3) || userNameShow != null) {
            output.encodeNullableSerializableElement(
                this.descriptor,
                3,
                BooleanSerializer,
                userNameShow
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || productSizeShow != null) {
            output.encodeNullableSerializableElement(
                this.descriptor,
                4,
                BooleanSerializer,
                productSizeShow
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || customerHeight != null) {
            output.encodeNullableSerializableElement(descriptor, 5, IntSerializer, customerHeight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || customerWeight != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = IntSerializer,
                value = customerWeight
            )
        }
        // The value comes from isUserNameShowSaplingProject and is written under the key of the
        // same name at index 7.
        if (output.shouldEncodeElementDefault(descriptor, 7) || userNameShowSaplingProject != null) {
            output.encodeNullableSerializableElement(
                this.descriptor,
                7,
                BooleanSerializer,
                userNameShowSaplingProject
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || starScore != null) {
            output.encodeNullableSerializableElement(descriptor, 8, IntSerializer, starScore)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || userName != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, userName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || userEmail != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 10,
                serializer = StringSerializer,
                value = userEmail
            )
        }
        // The list elements use the serializers stored at indices 11 and 12, cast to
        // SerializationStrategy<List<*>>. Each must therefore encode the list type of its
        // property.
        if (output.shouldEncodeElementDefault(descriptor, 11) || imageList != null) {
            output.encodeNullableSerializableElement(descriptor, 11, serializers[11].value as SerializationStrategy<List<*>>, imageList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || deleteImageIds != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 12,
                serializer = serializers[12].value as SerializationStrategy<List<*>>,
                value = deleteImageIds
            )
        }
        // Closes the structure after all thirteen checks, completing the encoded request.
        output.endStructure(descriptor)
    }
}
