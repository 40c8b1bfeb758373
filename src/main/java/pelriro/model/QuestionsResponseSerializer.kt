/*
 * Serializer for QuestionsResponse, a structure with four optional elements: status, a list of
 * questions in result, a single question, and a remaining-question count. deserialize records each
 * element it decodes in a bit mask and passes the mask and the values to the constructor.
 * serialize calls BaseResponse.write first and writes elements 1 to 3 only when the format asks
 * for defaults or the value differs from its empty value.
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
object QuestionsResponseSerializer : GeneratedSerializer<QuestionsResponse> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.QuestionsResponse", this, 4) {
            init {
                addElement("status", true)
                addElement("result", true)
                addElement("question", true)
                addElement("nbOfRemainingQuestions", true)
            }
        }

    /**
     * Entry 1 comes from the model's own table and is not wrapped in nullable. Entry 3 is a plain
     * Int, which matches the decodeIntElement and encodeIntElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            QuestionsResponse.childSerializers()[1],
            PelriRoQuestionResponseSerializer.nullable,
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): QuestionsResponse {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val kSerializerArr = QuestionsResponse.childSerializers()
        var index: Int
        var bitMask = 0
        var status: ResponseStatus? = null
        var result: ArrayList<PelriRoQuestionResponse>? = null
        var question: PelriRoQuestionResponse? = null
        // Stays 0 when the key is absent. The constructor also receives the mask, which shows
        // whether element 3 was seen (bit 8).
        var nbOfRemainingQuestions = 0
        index = 0
        while (index != -1) {
            index = dec.decodeElementIndex(desc)
            when (index) {
                -1 -> break
                0 -> {
                    status = dec.decodeNullableSerializableElement(desc, 0, ResponseStatusSerializer, status)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The table is typed Array<KSerializer<*>>, so the cast is needed to decode a
                    // non-null ArrayList of PelriRoQuestionResponse through
                    // decodeSerializableElement.
                    @Suppress("UNCHECKED_CAST")
                    result = dec.decodeSerializableElement(desc, 1, kSerializerArr[1] as KSerializer<ArrayList<PelriRoQuestionResponse>>, result)
                    bitMask = bitMask or 2
                }
                2 -> {
                    question = dec.decodeNullableSerializableElement(desc, 2, PelriRoQuestionResponseSerializer, question)
                    bitMask = bitMask or 4
                }
                3 -> {
                    // Read as a primitive int; there is no null form for this element.
                    nbOfRemainingQuestions = dec.decodeIntElement(desc, 3)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // Example: input with only nbOfRemainingQuestions 3 gives bitMask 8 and leaves result and
        // question null.
        return QuestionsResponse(
            bitMask,
            status,
            result,
            question,
            nbOfRemainingQuestions
        )
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: QuestionsResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Element 0 is not written here; this call comes before elements 1 to 3.
        BaseResponse.write(value, output, desc)
        val kSerializerArr = QuestionsResponse.childSerializers()
        // List equality is used, so any empty result compares equal to arrayListOf() and is
        // omitted unless defaults are encoded. A list with one question is always written.
        if (output.shouldEncodeElementDefault(desc, 1) || value.result != arrayListOf<PelriRoQuestionResponse>()) {
            @Suppress("UNCHECKED_CAST")
            output.encodeSerializableElement(desc, 1, kSerializerArr[1] as KSerializer<ArrayList<PelriRoQuestionResponse>>, value.result)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.question != null) {
            output.encodeNullableSerializableElement(desc, 2, PelriRoQuestionResponseSerializer, value.question)
        }
        // Only -1 counts as the empty value here. Example: 0 is written and -1 is left out when
        // defaults are off.
        if (output.shouldEncodeElementDefault(desc, 3) || value.nbOfRemainingQuestions != -1) {
            output.encodeIntElement(desc, 3, value.nbOfRemainingQuestions)
        }
        output.endStructure(desc)
    }
}
