/*
 * Serializer for PelriRoQuestionResponse, whose 23 elements are all optional. deserialize loops
 * over the element indices the decoder reports and stores each value in a local. It sets bit i of
 * a mask for element i and passes the mask and all 23 values to the model's constructor in
 * descriptor order. serialize lets BaseResponse.write run first, then writes elements 1 to 22 one
 * by one. It skips each element that holds its empty value unless the format asks for defaults.
 * The descriptor, childSerializers, the decode branches, the constructor arguments and the encode
 * indices all rely on the same index numbering.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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

@OptIn(InternalSerializationApi::class)
object PelriRoQuestionResponseSerializer :
    GeneratedSerializer<PelriRoQuestionResponse> {
    /**
     * Element indices come from the order of the addElement calls below. Inserting or moving one
     * shifts every later index, bit value and constructor position.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.PelriRoQuestionResponse", this, 23) {
            init {
                // true marks each element optional, so absent keys are accepted and no
                // missing-field check follows the decode loop.
                addElement("status", true)
                addElement("id", true)
                addElement("questionImg", true)
                addElement("question", true)
                addElement("dislikedImage", true)
                addElement("likedImage", true)
                addElement("selectedRow", true)
                addElement("buttonEnable", true)
                addElement("isImage", true)
                addElement("isAnswered", true)
                addElement("isNextButton", true)
                addElement("isSelected", true)
                addElement("birthYear", true)
                addElement("questionId", true)
                addElement("hash", true)
                addElement("title", true)
                addElement("questionTypeId", true)
                addElement("minSelectionCount", true)
                addElement("pref", true)
                addElement("banners", true)
                addElement("stylePageHeaderBanner", true)
                addElement("icon", true)
                addElement("remainingCount", true)
            }
        }

    /**
     * Entries follow descriptor order. Entries 10 and 11 are non-null Boolean serializers because
     * those two elements are read and written as plain booleans. Entry 18 comes from the model's
     * own serializer table.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            PelriRoQuestionResponse.childSerializers()[18].nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }

    /**
     * Keeps reading until the decoder returns -1. Any other index outside 0 to 22 raises
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PelriRoQuestionResponse {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        // The model's serializer table is fetched so that pref is decoded with the same serializer
        // that childSerializers reports for element 18.
        val kSerializerArr = PelriRoQuestionResponse.childSerializers()
        var index: Int
        var status: ResponseStatus? = null
        var id: Long? = null
        var questionImg: String? = null
        var question: String? = null
        var dislikedImage: String? = null
        var likedImage: String? = null
        var selectedRow: String? = null
        var isImage: Boolean? = null
        var isAnswered: Boolean? = null
        // isSelected and isNextButton are non-null and start at false, so an absent key leaves
        // them false rather than null.
        var isSelected: Boolean = false
        var isNextButton: Boolean = false
        var buttonEnable: Boolean? = null
        var birthYear: Int? = null
        var questionId: Long? = null
        var hash: String? = null
        var title: String? = null
        var questionTypeId: Long? = null
        var minSelectionCount: Int? = null
        var pref: List<BaseQuestionOption>? = null
        var banners: String? = null
        var stylePageHeaderBanner: String? = null
        var icon: String? = null
        var remainingCount: Int? = null
        // Element i sets bit 1 shl i, from 1 for status up to 4194304 for remainingCount.
        var bitMask = 0
        index = 0
        // index starts at 0 only so that the loop body runs at least once.
        while (index != -1) {
            index = dec.decodeElementIndex(desc)
            when (index) {
                -1 -> break
                0 -> {
                    status = dec.decodeNullableSerializableElement(desc, 0, ResponseStatusSerializer, status)
                    bitMask = bitMask or 1
                }
                1 -> {
                    id = dec.decodeNullableSerializableElement(desc, 1, Long.serializer(), id)
                    bitMask = bitMask or 2
                }
                2 -> {
                    questionImg = dec.decodeNullableSerializableElement(desc, 2, String.serializer(), questionImg)
                    bitMask = bitMask or 4
                }
                3 -> {
                    question = dec.decodeNullableSerializableElement(desc, 3, String.serializer(), question)
                    bitMask = bitMask or 8
                }
                4 -> {
                    dislikedImage = dec.decodeNullableSerializableElement(desc, 4, String.serializer(), dislikedImage)
                    bitMask = bitMask or 16
                }
                5 -> {
                    likedImage = dec.decodeNullableSerializableElement(desc, 5, String.serializer(), likedImage)
                    bitMask = bitMask or 32
                }
                6 -> {
                    selectedRow = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), selectedRow)
                    bitMask = bitMask or 64
                }
                7 -> {
                    buttonEnable = dec.decodeNullableSerializableElement(desc, 7, Boolean.serializer(), buttonEnable)
                    bitMask = bitMask or 128
                }
                8 -> {
                    isImage = dec.decodeNullableSerializableElement(desc, 8, Boolean.serializer(), isImage)
                    bitMask = bitMask or 256
                }
                9 -> {
                    isAnswered = dec.decodeNullableSerializableElement(desc, 9, Boolean.serializer(), isAnswered)
                    bitMask = bitMask or 512
                }
                10 -> {
                    // Read as a primitive boolean, so this element has no null form here, unlike
                    // buttonEnable, isImage and isAnswered.
                    isNextButton = dec.decodeBooleanElement(desc, 10)
                    bitMask = bitMask or 1024
                }
                11 -> {
                    isSelected = dec.decodeBooleanElement(desc, 11)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    birthYear = dec.decodeNullableSerializableElement(desc, 12, Int.serializer(), birthYear)
                    bitMask = bitMask or 4096
                }
                13 -> {
                    questionId = dec.decodeNullableSerializableElement(desc, 13, Long.serializer(), questionId)
                    bitMask = bitMask or 8192
                }
                14 -> {
                    hash = dec.decodeNullableSerializableElement(desc, 14, String.serializer(), hash)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    title = dec.decodeNullableSerializableElement(desc, 15, String.serializer(), title)
                    bitMask = bitMask or 32768
                }
                16 -> {
                    questionTypeId = dec.decodeNullableSerializableElement(desc, 16, Long.serializer(), questionTypeId)
                    bitMask = bitMask or 65536
                }
                17 -> {
                    minSelectionCount = dec.decodeNullableSerializableElement(desc, 17, Int.serializer(), minSelectionCount)
                    bitMask = bitMask or 131072
                }
                18 -> {
                    // pref is the list of options, decoded through the model's own serializer table.
                    pref = dec.decodeNullableSerializableElement(desc, 18, kSerializerArr[18], pref)
                    bitMask = bitMask or 262144
                }
                19 -> {
                    banners = dec.decodeNullableSerializableElement(desc, 19, String.serializer(), banners)
                    bitMask = bitMask or 524288
                }
                20 -> {
                    stylePageHeaderBanner = dec.decodeNullableSerializableElement(desc, 20, String.serializer(), stylePageHeaderBanner)
                    bitMask = bitMask or 1048576
                }
                21 -> {
                    icon = dec.decodeNullableSerializableElement(desc, 21, String.serializer(), icon)
                    bitMask = bitMask or 2097152
                }
                22 -> {
                    remainingCount = dec.decodeNullableSerializableElement(desc, 22, Int.serializer(), remainingCount)
                    bitMask = bitMask or 4194304
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // Arguments follow descriptor index order, not the order of the local declarations above.
        // Swapping isNextButton and isSelected here would cross their values without any error.
        // Example: input with only id 5 and title "A" gives bitMask 2 or 32768 = 32770, leaves the
        // other nullable values null, and leaves both booleans false.
        return PelriRoQuestionResponse(
           bitMask,
            status,
            id,
            questionImg,
            question,
            dislikedImage,
            likedImage,
            selectedRow,
            buttonEnable,
            isImage,
            isAnswered,
            isNextButton,
            isSelected,
            birthYear,
            questionId, // 13
            hash,
            title,
            questionTypeId,
            minSelectionCount,
            pref,
            banners,
            stylePageHeaderBanner,
            icon,
            remainingCount
        )
    }

    /**
     * Skips element 0, which is handled by the shared BaseResponse.write call. Every other element
     * is written under the same condition: the format wants defaults, or the value is not empty.
     */
    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: PelriRoQuestionResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Runs before any element below, so whatever it writes comes ahead of elements 1 to 22 in
        // the output.
        BaseResponse.write(value, output, desc)
        // Element 18 is encoded with the table's serializer, matching the one used by deserialize.
        val kSerializerArr = PelriRoQuestionResponse.childSerializers()
        // A null element is left out unless shouldEncodeElementDefault returns true for it.
        // Example: with defaults off, id = null produces no id key, and decoding that output
        // leaves id null again.
        if (output.shouldEncodeElementDefault(desc, 1) || value.id != null) {
            output.encodeNullableSerializableElement(desc, 1, Long.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.questionImg != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.questionImg)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.question != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.question)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.dislikedImage != null) {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.dislikedImage)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.likedImage != null) {
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.likedImage)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.selectedRow != null) {
            output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.selectedRow)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.buttonEnable != null) {
            output.encodeNullableSerializableElement(desc, 7, Boolean.serializer(), value.buttonEnable)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.isImage != null) {
            output.encodeNullableSerializableElement(desc, 8, Boolean.serializer(), value.isImage)
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.isAnswered != null) {
            output.encodeNullableSerializableElement(desc, 9, Boolean.serializer(), value.isAnswered)
        }
         // For the two plain booleans the empty value is false. false is omitted unless defaults
         // are encoded, and true is always written.
         if (output.shouldEncodeElementDefault(desc, 10) || value.isNextButton) {
             output.encodeBooleanElement(desc, 10, value.isNextButton)
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.isSelected) {
            output.encodeBooleanElement(desc, 11, value.isSelected)
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.birthYear != null) {
            output.encodeNullableSerializableElement(desc, 12, Int.serializer(), value.birthYear)
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.questionId != null) {
            output.encodeNullableSerializableElement(desc, 13, Long.serializer(), value.questionId)
        }
        if (output.shouldEncodeElementDefault(desc, 14) || value.hash != null) {
            output.encodeNullableSerializableElement(desc, 14, String.serializer(), value.hash)
        }
        if (output.shouldEncodeElementDefault(desc, 15) || value.title != null) {
            output.encodeNullableSerializableElement(desc, 15, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(desc, 16) || value.questionTypeId != null) {
            output.encodeNullableSerializableElement(desc, 16, Long.serializer(), value.questionTypeId)
        }
        if (output.shouldEncodeElementDefault(desc, 17) || value.minSelectionCount != null) {
            output.encodeNullableSerializableElement(desc, 17, Int.serializer(), value.minSelectionCount)
        }
        // A null pref is omitted. An empty list is not null, so it is still written.
        if (output.shouldEncodeElementDefault(desc, 18) || value.pref != null) {
            output.encodeNullableSerializableElement(desc, 18, kSerializerArr[18], value.pref)
        }
        if (output.shouldEncodeElementDefault(desc, 19) || value.banners != null) {
            output.encodeNullableSerializableElement(desc, 19, String.serializer(), value.banners)
        }
        if (output.shouldEncodeElementDefault(desc, 20) || value.stylePageHeaderBanner != null) {
            output.encodeNullableSerializableElement(desc, 20, String.serializer(), value.stylePageHeaderBanner)
        }
        if (output.shouldEncodeElementDefault(desc, 21) || value.icon != null) {
            output.encodeNullableSerializableElement(desc, 21, String.serializer(), value.icon)
        }
        if (output.shouldEncodeElementDefault(desc, 22) || value.remainingCount != null) {
            output.encodeNullableSerializableElement(desc, 22, Int.serializer(), value.remainingCount)
        }
        output.endStructure(desc)
    }
}
