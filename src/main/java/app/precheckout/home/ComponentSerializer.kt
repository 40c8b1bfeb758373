/*
 * Converts Component to and from any kotlinx.serialization format by hand, through a class
 * descriptor with ten optional, nullable elements. Element indices 0 to 9 tie four places
 * together: the descriptor's element order, the index each encode call writes, the when branches
 * in deserialize and the positions in childSerializers. Adding or reordering a field means
 * changing all four in step. Absent keys decode to null, and null values are left out on output
 * unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Implementing GeneratedSerializer, which lives in the library's internal package, needs this
 * opt-in together with the file-level suppression above.
 */
@OptIn(InternalSerializationApi::class)
object ComponentSerializer : GeneratedSerializer<Component> {
    /**
     * Formats see the serial name string given here as this type's name. The element names are the
     * keys a format such as JSON reads and writes.
     */
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.Component") {
      element("id", Long.serializer().descriptor, isOptional = true)
      element("isBannerHorizontal", Boolean.serializer().descriptor, isOptional = true)
      element("isSpecialResolution", Boolean.serializer().descriptor, isOptional = true)
      // The items element takes its descriptor from slot 3 of Component.fieldSerializers, read
      // through .value. The same slot feeds serialize, deserialize and childSerializers.
      element("items", Component.fieldSerializers[3].value.descriptor, isOptional = true)
      element("mainTitle", String.serializer().descriptor, isOptional = true)
      element("name", String.serializer().descriptor, isOptional = true)
      element("typeId", Long.serializer().descriptor, isOptional = true)
      element("typeName", String.serializer().descriptor, isOptional = true)
      element("personalizationMaxItemSize", Int.serializer().descriptor, isOptional = true)
      element("personalizationTag", String.serializer().descriptor, isOptional = true)
    }

    /**
     * Writes each element only when the format asks for defaults or the property is non-null.
     * Example: a Component whose id is 5 and name is x, with all else null, yields just the
     * elements at indices 0 and 5 under a format that does not encode defaults.
     */
    public override fun serialize(encoder: Encoder, value: Component) {
        encoder.encodeStructure(descriptor) {
          if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.id)
          if (shouldEncodeElementDefault(descriptor, 1) || value.isBannerHorizontal != null) encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isBannerHorizontal)
          if (shouldEncodeElementDefault(descriptor, 2) || value.isSpecialResolution != null) encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isSpecialResolution)
          if (shouldEncodeElementDefault(descriptor, 3) || value.items != null) encodeNullableSerializableElement(descriptor, 3, Component.fieldSerializers[3].value, value.items)
          if (shouldEncodeElementDefault(descriptor, 4) || value.mainTitle != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.mainTitle)
          if (shouldEncodeElementDefault(descriptor, 5) || value.name != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.name)
          if (shouldEncodeElementDefault(descriptor, 6) || value.typeId != null) encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.typeId)
          if (shouldEncodeElementDefault(descriptor, 7) || value.typeName != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.typeName)
          if (shouldEncodeElementDefault(descriptor, 8) || value.personalizationMaxItemSize != null) encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.personalizationMaxItemSize)
          if (shouldEncodeElementDefault(descriptor, 9) || value.personalizationTag != null) encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.personalizationTag)
        }
    }

    /**
     * Each local starts as null and is set only when its key appears, so a missing key leaves the
     * matching Component property null. The loop takes element indices in whatever order the input
     * gives, until DECODE_DONE.
     */
    public override fun deserialize(decoder: Decoder): Component = decoder.decodeStructure(descriptor) {
        var id: Long? = null
        var isBannerHorizontal: Boolean? = null
        var isSpecialResolution: Boolean? = null
        var items: List<HomeCategoryItem>? = null
        var mainTitle: String? = null
        var name: String? = null
        var typeId: Long? = null
        var typeName: String? = null
        var personalizationMaxItemSize: Int? = null
        var personalizationTag: String? = null
        while(true) {
          when (val index = decodeElementIndex(descriptor)) {
            // The current value goes in as the old value, and the result is assigned back, so a
            // repeated key keeps the later decoded value.
            0 -> id = decodeNullableSerializableElement(descriptor, 0,
                    Long.serializer(), id)
            1 -> isBannerHorizontal = decodeNullableSerializableElement(descriptor, 1,
                    Boolean.serializer(), isBannerHorizontal)
            2 -> isSpecialResolution = decodeNullableSerializableElement(descriptor, 2,
                    Boolean.serializer(), isSpecialResolution)
            3 -> items = decodeNullableSerializableElement(descriptor, 3,
                    Component.fieldSerializers[3].value, items)
            4 -> mainTitle = decodeNullableSerializableElement(descriptor, 4,
                    String.serializer(), mainTitle)
            5 -> name = decodeNullableSerializableElement(descriptor, 5,
                    String.serializer(), name)
            6 -> typeId = decodeNullableSerializableElement(descriptor, 6,
                    Long.serializer(), typeId)
            7 -> typeName = decodeNullableSerializableElement(descriptor, 7,
                    String.serializer(), typeName)
            8 -> personalizationMaxItemSize = decodeNullableSerializableElement(descriptor, 8,
                    Int.serializer(), personalizationMaxItemSize)
            9 -> personalizationTag = decodeNullableSerializableElement(descriptor, 9,
                    String.serializer(), personalizationTag)
            CompositeDecoder.DECODE_DONE -> break
            else -> throw SerializationException("An unknown field for index $index")
          }
        }
        // Named arguments pass each decoded local straight to the constructor. No field is checked
        // or defaulted here; each one not read simply stays null.
        Component(
            id = id,
            isBannerHorizontal = isBannerHorizontal,
            isSpecialResolution = isSpecialResolution,
            items = items,
            mainTitle = mainTitle,
            name = name,
            typeId = typeId,
            typeName = typeName,
            personalizationMaxItemSize = personalizationMaxItemSize,
            personalizationTag = personalizationTag,
        )
    }

    /**
     * Returns one serializer per element in index order, each made nullable to match the nullable
     * properties. Position 3 is again the Component.fieldSerializers slot.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Component.fieldSerializers[3].value.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable
    )
}
