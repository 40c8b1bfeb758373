/*
 * Converts TutorialResponse to and from a format through four optional elements: status, error,
 * model and statuscode. deserialize fills nullable locals from whichever indexes the decoder
 * reports and passes all four, status included, to the constructor. serialize leaves the status
 * element to BaseResponse's write$Self and writes the other three itself, each only when it is
 * non-null or when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.tutorial

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TutorialResponseSerializer : GeneratedSerializer<TutorialResponse> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lcw.feature.precheckout.data.model.tutorial.TutorialResponse", this, 4).apply {
    addElement("status", true)
    addElement("error", true)
    // The page travels under the key model, and statuscode is all lowercase, unlike the Kotlin
    // property names.
    addElement("model", true)
    addElement("statuscode", true)
  }

  /**
   * Order must match the descriptor (status, error, page, code), with each serializer wrapped as
   * nullable.
   */
  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(ResponseStatusSerializer.nullable, String.serializer().nullable,
      TutorialPageSerializer.nullable, Int.serializer().nullable)

  public override fun deserialize(decoder: Decoder): TutorialResponse {
    val dec = decoder.beginStructure(descriptor)
    var status: ResponseStatus? = null
    var error: String? = null
    var tutorialPage: TutorialPage? = null
    var statusCode: Int? = null

    do {
      when(val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          break
        }
        0 -> status = dec.decodeNullableSerializableElement(descriptor, 0,
            ResponseStatusSerializer, status)
        1 -> error = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), error)
        // The nested page goes through TutorialPageSerializer, so its capitalized keys apply
        // inside model.
        2 -> tutorialPage = dec.decodeNullableSerializableElement(descriptor, 2,
            TutorialPageSerializer, tutorialPage)
        3 -> statusCode = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer(),
            statusCode)
        else -> throw UnknownFieldException(index)
      }
    } while(true)
    dec.endStructure(descriptor)
    // Absent keys stay null; for example, input with only statuscode 200 gives a response whose
    // status, error and page are null.
    return TutorialResponse(status, error, tutorialPage, statusCode)
  }

  public override fun serialize(encoder: Encoder, value: TutorialResponse) {
    val output = encoder.beginStructure(descriptor)
    // Writes the status part through BaseResponse, so this method starts its own checks at index
    // 1.
    BaseResponse.`write$Self`(value, output, descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.error != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.error)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.tutorialPage != null) {
      output.encodeNullableSerializableElement(descriptor, 2, TutorialPageSerializer,
          value.tutorialPage)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.statusCode != null) {
      output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.statusCode)
    }
    output.endStructure(descriptor)
  }
}
