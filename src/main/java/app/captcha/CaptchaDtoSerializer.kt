/*
 * Reads and writes CaptchaDto with kotlinx.serialization, mapping its five nullable strings to the
 * snake_case elements at indices 0 to 4. The descriptor, childSerializers and both methods must
 * keep the same element order, because decoding dispatches on the index the decoder returns and
 * encoding writes by index. Decoding leaves any absent element null. Encoding skips null elements
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.captcha

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CaptchaDtoSerializer : GeneratedSerializer<CaptchaDto> {
  /**
   * Every element is optional and nullable, so an empty object decodes to a CaptchaDto with all
   * fields null.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.presentation.model.captcha.CaptchaDto") {
    element("captcha_id", String.serializer().nullable.descriptor, isOptional = true)
    element("lot_number", String.serializer().nullable.descriptor, isOptional = true)
    element("captcha_output", String.serializer().nullable.descriptor, isOptional = true)
    element("gen_time", String.serializer().nullable.descriptor, isOptional = true)
    element("pass_token", String.serializer().nullable.descriptor, isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): CaptchaDto {
    val descriptor = this.descriptor
    // Each bit marks an element that was read: index n sets bit 1 shl n, so reading captcha_id and
    // gen_time gives 1 or 8 = 9.
    var bitMask0 = 0
    val composite = decoder.beginStructure(descriptor)
    var obj0: Any? = null
    var obj1: Any? = null
    var obj2: Any? = null
    var obj3: Any? = null
    var obj4: Any? = null
    loop@
    while(true) {
      // Elements arrive in input order, not index order; -1 means the structure has ended.
      val i = composite.decodeElementIndex(descriptor)
      if(i == -1) {
        break
      }
      if(i == 0) {
        // The earlier value is passed as the previous value; for a repeated key the string read
        // last is kept.
        val obj: Any? = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), obj0)
        bitMask0 = bitMask0 or 1
        obj0 = obj
      } else if(i == 1) {
        val obj: Any? = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj1)
        bitMask0 = bitMask0 or 2
        obj1 = obj
      } else if(i == 2) {
        val obj: Any? = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), obj2)
        bitMask0 = bitMask0 or 4
        obj2 = obj
      } else if(i == 3) {
        val obj: Any? = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), obj3)
        bitMask0 = bitMask0 or 8
        obj3 = obj
      } else if(i == 4) {
        val obj: Any? = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), obj4)
        bitMask0 = bitMask0 or 16
        obj4 = obj
      } else {
        // An index outside 0..4 maps to no property, so decoding fails here instead of dropping
        // the element.
        throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // Elements never seen stay null, matching each property's default.
    return CaptchaDto(obj0 as String?, obj1 as String?, obj2 as String?, obj3 as String?, obj4 as String?)
  }

  override fun serialize(encoder: Encoder, value: CaptchaDto) {
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    val desc0 = descriptor
    // Properties are read in reverse but written below in index order, so the output lists
    // captcha_id first and pass_token last.
    val obj = value.passToken
    val obj0 = value.genTime
    val obj1 = value.captchaOutput
    val obj2 = value.lotNumber
    val obj3 = value.captchaId
    // Null is each property's default, so a null field is written only when
    // shouldEncodeElementDefault allows it; for Json that follows encodeDefaults.
    if(composite.shouldEncodeElementDefault(desc0, 0) || obj3 != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj3)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 1) || obj2 != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj2)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 2) || obj1 != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj1)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 3) || obj0 != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj0)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 4) || obj != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), obj)
    }
    composite.endStructure(descriptor)
  }
}
