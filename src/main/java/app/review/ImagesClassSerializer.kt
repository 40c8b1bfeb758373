/*
 * Converts ImagesClass to and from a structured format through kotlinx.serialization, using
 * PascalCase element names such as StarScore and ImageUrl. The descriptor built once in init fixes
 * eleven element indices, and childSerializers, deserialize and serialize all rely on the same
 * index-to-property order. Decoding takes elements in whatever order the decoder reports them,
 * records each seen index as a bit in a mask and builds the object through the mask-taking
 * constructor. Encoding writes the non-null properties in index order and skips nulls unless the
 * output asks for default values. The file-level suppression lets the code reference declarations
 * that kotlinx.serialization keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import kotlinx.serialization.KSerializer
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

/**
 * Being an object, its init block runs once, so one descriptor is built and shared by every encode
 * and decode call.
 */
internal object ImagesClassSerializer : GeneratedSerializer<ImagesClass> {
    override val descriptor: SerialDescriptor

    init {
        // The string is the serial name of the type. The 11 is the element count and must equal
        // the number of addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.commentSummary.ImagesClass",
            ImagesClassSerializer, 11
        )
        // The order of these calls sets the indices 0 to 10, and each name is the key used in the
        // encoded form. isOptional = true lets decoding finish without the key, leaving that
        // property null.
        serialDescriptor.addElement("StarScore", isOptional = true)
        serialDescriptor.addElement("Size", isOptional = true)
        serialDescriptor.addElement("CommentText", isOptional = true)
        serialDescriptor.addElement("CommentDate", isOptional = true)
        serialDescriptor.addElement("CommentId", isOptional = true)
        serialDescriptor.addElement("UserName", isOptional = true)
        serialDescriptor.addElement("IsUserNameShow", isOptional = true)
        serialDescriptor.addElement("OptionId", isOptional = true)
        serialDescriptor.addElement("CustomerWeight", isOptional = true)
        serialDescriptor.addElement("CustomerHeight", isOptional = true)
        serialDescriptor.addElement("ImageUrl", isOptional = true)
        // Assigned only after all eleven elements are added, so the descriptor is complete
        // whenever it is read.
        descriptor = serialDescriptor
    }

    /**
     * Returns one nullable serializer per element in index order, for example Long at position 4
     * for CommentId and Boolean at position 6 for IsUserNameShow. The order must line up with the
     * descriptor and with the deserializers chosen in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        val stringSerializer = StringSerializer
        val longSerializer = LongSerializer
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            intSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            longSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer.nullable,
            longSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable
        )
    }

    /**
     * Decodes in one pass. Every property starts as null, each reported index fills its property
     * and sets bit 1 shl index in mask, and the loop ends when decodeElementIndex returns -1.
     */
    override fun deserialize(decoder: Decoder): ImagesClass {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var starScore: Int? = null
        var size: String? = null
        var commentText: String? = null
        var commentDate: String? = null
        var commentId: Long? = null
        var userName: String? = null
        var isUserNameShow: Boolean? = null
        var optionId: Long? = null
        var customerWeight: Int? = null
        var customerHeight: Int? = null
        var imageUrl: String? = null
        // Example: input holding only StarScore and ImageUrl sets bits 1 and 1024, so mask ends as
        // 1025 and the other nine properties stay null.
        var mask = 0
        var loop = true
        while (loop) {
            // Any index outside 0..10 throws UnknownFieldException. Whether unknown keys in the
            // input ever reach this point depends on the decoder.
            when (val i = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // The current value is passed as previousValue, so if a key appears twice the
                    // decoder gets the earlier value; for these scalar serializers the value
                    // decoded last is the one kept.
                    starScore = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = IntSerializer,
                        previousValue = starScore
                    )
                    mask = mask or 1
                }
                1 -> {
                    size = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = size
                    )
                    mask = mask or 2
                }
                2 -> {
                    commentText = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = StringSerializer,
                        previousValue = commentText
                    )
                    mask = mask or 4
                }
                3 -> {
                    commentDate = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = StringSerializer,
                        previousValue = commentDate
                    )
                    mask = mask or 8
                }
                4 -> {
                    commentId = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = LongSerializer,
                        previousValue = commentId
                    )
                    mask = mask or 16
                }
                5 -> {
                    userName = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = StringSerializer,
                        previousValue = userName
                    )
                    mask = mask or 32
                }
                6 -> {
                    isUserNameShow = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = BooleanSerializer,
                        previousValue = isUserNameShow
                    )
                    mask = mask or 64
                }
                7 -> {
                    optionId = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = LongSerializer,
                        previousValue = optionId
                    )
                    mask = mask or 128
                }
                8 -> {
                    customerWeight = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = IntSerializer,
                        previousValue = customerWeight
                    )
                    mask = mask or 256
                }
                9 -> {
                    customerHeight = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = IntSerializer,
                        previousValue = customerHeight
                    )
                    mask = mask or 512
                }
                10 -> {
                    imageUrl = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 10,
                        deserializer = StringSerializer,
                        previousValue = imageUrl
                    )
                    // Bit 1024 is 1 shl 10, the highest of the eleven bits, so an input carrying
                    // every element gives mask 2047.
                    mask = mask or 1024
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Ends the structure after the loop so the decoder finishes reading it before the object
        // is built.
        beginStructure.endStructure(descriptor)

        // The mask-taking constructor nulls every property whose bit is unset. Since unset locals
        // are already null, the result is the same as passing the locals directly.
        return ImagesClass(mask, starScore, size, commentText, commentDate, commentId, userName, isUserNameShow, optionId, customerWeight, customerHeight, imageUrl)
    }

    /**
     * Reads every property into a local, then writes the elements in index order 0 to 10 inside
     * one structure. The order of the reads has no effect on the output.
     */
    override fun serialize(encoder: Encoder, value: ImagesClass) {
        val imageUrl = value.imageUrl
        val customerHeight = value.customerHeight
        val customerWeight = value.customerWeight
        val optionId = value.optionId
        val isUserNameShow = value.isUserNameShow
        val userName = value.userName
        val commentId = value.commentId
        val commentDate = value.commentDate
        val commentText = value.commentText
        val size = value.size
        val starScore = value.starScore
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // An element is written when it is non-null or when the encoder asks for defaults through
        // shouldEncodeElementDefault. Otherwise a null property is left out entirely, since null
        // is its default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || starScore != null) {
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, starScore)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || size != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, size)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || commentText != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = StringSerializer,
                value = commentText
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || commentDate != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, commentDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || commentId != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = LongSerializer,
                value = commentId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || userName != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, userName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || isUserNameShow != null) {
            // this.descriptor is the same object as the local descriptor, so element 6 is written
            // against the same layout as the others.
            output.encodeNullableSerializableElement(
                this.descriptor,
                6,
                BooleanSerializer,
                isUserNameShow
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || optionId != null) {
            output.encodeNullableSerializableElement(descriptor, 7, LongSerializer, optionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || customerWeight != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 8,
                serializer = IntSerializer,
                value = customerWeight
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || customerHeight != null) {
            output.encodeNullableSerializableElement(descriptor, 9, IntSerializer, customerHeight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || imageUrl != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 10,
                serializer = StringSerializer,
                value = imageUrl
            )
        }
        // Closes the structure after all eleven checks, completing the encoded object.
        output.endStructure(descriptor)
    }
}
