/*
 * Custom kotlinx.serialization serializer for FavoritesForCollectionData with six optional
 * elements, indexed 0 to 5 in the order the descriptor declares them. Several serial names differ
 * from the Kotlin properties: favoriteDtoList is "favorites", isItemStillExist is
 * "isItemsStillExist" and emptyItemsMessage is "emptyItemsDescription". deserialize collects each
 * decoded element in a local and builds the object after input ends. serialize hands status to
 * BaseResponse.write and writes each other element only when it is non-null or the format encodes
 * defaults. Both directions share the list serializer from the lazy entry at index 2 of
 * FavoritesForCollectionData.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GetFavoritesForCollectionResponseSerializer : GeneratedSerializer<FavoritesForCollectionData> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.favorite.data.model.collection.GetFavoritesForCollectionResponse") {
            // Building the descriptor calls childSerializers, which goes through
            // favoritesSerializer and forces the lazy list serializer when this object is
            // initialized.
            val children = childSerializers()
            element("status", children[0].descriptor, isOptional = true)
            element("totalFavoritesCount", children[1].descriptor, isOptional = true)
            element("favorites", children[2].descriptor, isOptional = true)
            element("isItemsStillExist", children[3].descriptor, isOptional = true)
            element("emptyItemsTitle", children[4].descriptor, isOptional = true)
            element("emptyItemsDescription", children[5].descriptor, isOptional = true)
        }

    /**
     * The order must match the element calls above, because the descriptor takes each element's
     * descriptor from the same position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            Int.serializer().nullable,
            favoritesSerializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Reads the companion's index 2 entry and casts it. The entry must stay non-null or the !!
     * throws, and because the cast is unchecked, the entry must stay a serializer for
     * List<FavoriteDto>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun favoritesSerializer(): KSerializer<List<FavoriteDto>> =
        FavoritesForCollectionData.childSerializers[2]!!.value as KSerializer<List<FavoriteDto>>

    override fun serialize(encoder: Encoder, value: FavoritesForCollectionData) {
        val structureEncoder = encoder.beginStructure(
            descriptor = descriptor
        )
        val output: CompositeEncoder = structureEncoder
        val serialDesc: SerialDescriptor = descriptor
        // This method writes nothing at index 0 itself. BaseResponse.write is called first with
        // the same encoder and descriptor, and the later elements follow it.
        BaseResponse.write(value, output, serialDesc)
        // Example: a totalFavoritesCount of 3 is always written. A null is skipped unless
        // shouldEncodeElementDefault says the format wants defaults, in which case an explicit
        // null goes out.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.totalFavoritesCount != null) {
            output.encodeNullableSerializableElement(
                descriptor = serialDesc,
                index = 1,
                serializer = Int.serializer(),
                value = value.totalFavoritesCount
            )
        }
        // An empty list is non-null, so it is still written as an empty list under "favorites",
        // unlike a null list.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.favoriteDtoList != null) {
            output.encodeNullableSerializableElement(
                descriptor = serialDesc,
                index = 2,
                serializer = favoritesSerializer(),
                value = value.favoriteDtoList
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.isItemStillExist != null) {
            output.encodeNullableSerializableElement(
                descriptor = serialDesc,
                index = 3,
                serializer = Boolean.serializer(),
                value = value.isItemStillExist
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.emptyItemsTitle != null) {
            output.encodeNullableSerializableElement(
                descriptor = serialDesc,
                index = 4,
                serializer = String.serializer(),
                value = value.emptyItemsTitle
            )
        }
        // emptyItemsMessage goes out under the serial name "emptyItemsDescription".
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.emptyItemsMessage != null) {
            output.encodeNullableSerializableElement(
                descriptor = serialDesc,
                index = 5,
                serializer = String.serializer(),
                value = value.emptyItemsMessage
            )
        }
        structureEncoder.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): FavoritesForCollectionData {
        val structureDecoder = decoder.beginStructure(descriptor)
        var status: ResponseStatus? = null
        var totalFavoritesCount: Int? = null
        var favoriteDtoList: List<FavoriteDto>? = null
        var isItemsStillExist: Boolean? = null
        var emptyItemsTitle: String? = null
        var emptyItemsDescription: String? = null
        val serialDesc: SerialDescriptor = descriptor
        while (true) {
            // Elements are handled in whatever order the decoder reports them. DECODE_DONE ends
            // the loop, and any index outside 0 to 5 raises UnknownFieldException.
            when (val indexInt: Int = structureDecoder.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // Each branch passes the value read so far as previousValue, so a repeated key
                    // is offered the earlier value, and whatever the decoder returns replaces the
                    // local.
                    status = structureDecoder.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 0,
                        deserializer = ResponseStatusSerializer,
                        previousValue = status
                    )
                }

                1 -> {
                    totalFavoritesCount = structureDecoder.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 1,
                        deserializer = Int.serializer(),
                        previousValue = totalFavoritesCount
                    )
                }

                // A null in the input keeps the list null, which stays distinct from an empty list
                // after decoding.
                2 -> {
                    favoriteDtoList = structureDecoder.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 2,
                        deserializer = favoritesSerializer(),
                        previousValue = favoriteDtoList
                    )
                }

                3 -> {
                    isItemsStillExist = structureDecoder.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 3,
                        deserializer = Boolean.serializer(),
                        previousValue = isItemsStillExist
                    )
                }

                4 -> {
                    emptyItemsTitle = structureDecoder.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 4,
                        deserializer = String.serializer(),
                        previousValue = emptyItemsTitle
                    )
                }

                5 -> {
                    emptyItemsDescription = structureDecoder.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 5,
                        deserializer = String.serializer(),
                        previousValue = emptyItemsDescription
                    )
                }

                else -> throw UnknownFieldException(indexInt)
            }
        }
        // Missing keys are allowed because every element is optional; their locals simply stay
        // null.
        structureDecoder.endStructure(serialDesc)
        // Locals named after serial names are mapped back to the Kotlin properties here, for
        // example isItemsStillExist to isItemStillExist and emptyItemsDescription to
        // emptyItemsMessage.
        return FavoritesForCollectionData(
            status = status,
            totalFavoritesCount = totalFavoritesCount,
            favoriteDtoList = favoriteDtoList,
            isItemStillExist = isItemsStillExist,
            emptyItemsTitle = emptyItemsTitle,
            emptyItemsMessage = emptyItemsDescription
        )
    }
}
