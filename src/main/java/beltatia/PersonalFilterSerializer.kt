/*
 * Maps PersonalFilter to a ten-element structure and back, one index per constructor parameter in
 * declaration order. The descriptor fixes names and indices, and childSerializers, deserialize and
 * serialize all switch on those same indices. The filters element at index 2 is the only one whose
 * serializer comes from PersonalFilter.serializers. The nested productGroupGenderId value goes
 * through ProductGroupGenderIdSerializer, so changes there alter this structure's encoded form.
 * Every element is optional: decoding fills locals from whichever keys appear, and encoding drops
 * null fields unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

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

/**
 * The opt-in acknowledges InternalSerializationApi, which GeneratedSerializer requires.
 */
@OptIn(InternalSerializationApi::class)
object PersonalFilterSerializer : GeneratedSerializer<PersonalFilter> {
    /**
     * elementsCount must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        /* serialName = */ "com.lcw.feature.user.data.model.beltatia.PersonalFilter",
        /* generatedSerializer = */ PersonalFilterSerializer,
        /* elementsCount = */ 10
    ).also {
        // Each name is the encoded key and its position is the index; createDate, for example, is
        // index 1. Moving a line here shifts every later index used in deserialize and serialize.
        it.addElement("categoryId", true)
        it.addElement("createDate", true)
        it.addElement("filters", true)
        it.addElement("imageUrl", true)
        it.addElement("isOutlet", true)
        it.addElement("personalFilterName", true)
        it.addElement("productGroupGenderId", true)
        it.addElement("searchText", true)
        it.addElement("treeId", true)
        it.addElement("urlPath", true)
    }

    /**
     * Order must follow the descriptor. Entry [2] unwraps the lazy list serializer from
     * PersonalFilter.serializers, and [6] reuses ProductGroupGenderIdSerializer. Both are made
     * nullable because either value can be absent.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PersonalFilter.serializers
        return arrayOf(
            /* [0] = */ Long.serializer().nullable,
            /* [1] = */ String.serializer().nullable,
            /* [2] = */ (serializers[2]!!.value as KSerializer<List<Filter?>>).nullable,
            /* [3] = */ String.serializer().nullable,
            /* [4] = */ Boolean.serializer().nullable,
            /* [5] = */ String.serializer().nullable,
            /* [6] = */ ProductGroupGenderIdSerializer.nullable,
            /* [7] = */ String.serializer().nullable,
            /* [8] = */ Long.serializer().nullable,
            /* [9] = */ String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): PersonalFilter {
        val serialDesc = descriptor
        val output: CompositeDecoder = decoder.beginStructure(serialDesc)
        // The array is read once up front, and slot 2 is only dereferenced if a filters key
        // actually appears.
        val serializers = PersonalFilter.serializers
        // Each local starts as null, which becomes the field's value when its key is missing. For
        // example, input holding only treeId and urlPath yields a PersonalFilter whose other eight
        // fields are null.
        var local0: Long? = null
        var local1: String? = null
        var local2: List<Filter?>? = null
        var local3: String? = null
        var local4: Boolean? = null
        var local5: String? = null
        var local6: ProductGroupGenderId? = null
        var local7: String? = null
        var local8: Long? = null
        var local9: String? = null
        var input: Int
        // Runs until decodeElementIndex returns -1, the DECODE_DONE value. Keys may come in any
        // order, and each branch writes only its own local.
        while ((output.decodeElementIndex(serialDesc).also { input = it }) != -1) {
            // An index outside 0 to 9 throws UnknownFieldException.
            when (input) {
                0 -> {
                    local0 = output.decodeNullableSerializableElement<Long>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 0,
                        /* deserializer = */ Long.serializer(),
                        /* oldValue = */ local0
                    )
                }

                1 -> {
                    local1 = output.decodeNullableSerializableElement<String>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 1,
                        /* deserializer = */ String.serializer(),
                        /* oldValue = */ local1
                    )
                }

                // filters decodes as a list whose entries may individually be null, using the lazy
                // serializer from slot 2.
                2 -> {
                    local2 = output.decodeNullableSerializableElement<List<Filter?>>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 2,
                        /* deserializer = */ serializers[2]!!.value as KSerializer<List<Filter?>>,
                        /* oldValue = */ local2
                    )
                }

                3 -> {
                    local3 = output.decodeNullableSerializableElement<String>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 3,
                        /* deserializer = */ String.serializer(),
                        /* oldValue = */ local3
                    )
                }

                4 -> {
                    local4 = output.decodeNullableSerializableElement<Boolean>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 4,
                        /* deserializer = */ Boolean.serializer(),
                        /* oldValue = */ local4
                    )
                }

                5 -> {
                    local5 = output.decodeNullableSerializableElement<String>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 5,
                        /* deserializer = */ String.serializer(),
                        /* oldValue = */ local5
                    )
                }

                // productGroupGenderId is a nested structure handed to
                // ProductGroupGenderIdSerializer, which opens and closes its own structure inside
                // this one.
                6 -> {
                    local6 = output.decodeNullableSerializableElement<ProductGroupGenderId>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 6,
                        /* deserializer = */ ProductGroupGenderIdSerializer,
                        /* oldValue = */ local6
                    )
                }

                7 -> {
                    local7 = output.decodeNullableSerializableElement<String>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 7,
                        /* deserializer = */ String.serializer(),
                        /* oldValue = */ local7
                    )
                }

                8 -> {
                    local8 = output.decodeNullableSerializableElement<Long>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 8,
                        /* deserializer = */ Long.serializer(),
                        /* oldValue = */ local8
                    )
                }

                9 -> {
                    local9 = output.decodeNullableSerializableElement<String>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 9,
                        /* deserializer = */ String.serializer(),
                        /* oldValue = */ local9
                    )
                }

                else -> throw UnknownFieldException(input)
            }
        }
        output.endStructure(serialDesc)
        // Arguments are positional, so they depend on PersonalFilter's constructor parameters
        // following indices 0 through 9.
        return PersonalFilter(local0, local1, local2, local3, local4, local5, local6, local7, local8, local9)
    }

    override fun serialize(encoder: Encoder, value: PersonalFilter) {
        val output = encoder.beginStructure(descriptor)
        val serializers = PersonalFilter.serializers
        // Each block writes its field when the value is non-null or shouldEncodeElementDefault is
        // true. A PersonalFilter with only searchText set, encoded with defaults off, produces the
        // single key searchText.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.categoryId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.categoryId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.createDate != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.createDate)
        }
        // Uses the same lazy list serializer as decoding. An empty list is non-null, so it is
        // still written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.filters != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                serializers[2]!!.value as KSerializer<List<Filter?>>,
                value.filters
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.imageUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.imageUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isOutlet != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isOutlet)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.personalFilterName != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.personalFilterName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.productGroupGenderId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                ProductGroupGenderIdSerializer,
                value.productGroupGenderId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.searchText != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.searchText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.treeId != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Long.serializer(), value.treeId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.urlPath != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.urlPath)
        }
        // Reached even when no field was written, which gives an empty structure for an all-null
        // value under default settings.
        output.endStructure(descriptor)
    }
}
