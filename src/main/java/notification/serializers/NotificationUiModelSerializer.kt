/*
 * Maps NotificationUiModel to and from an eleven-element structure with keys such as "camp_id",
 * "deep_links" and "isRead". The nested deep_links value is handled by DeepLinksUiModelSerializer.
 * deserialize starts every local at a fallback value and reads elements in whatever order the
 * decoder yields them. It sets one bit per element index in setterMask, then passes the mask and
 * all values to the constructor. serialize reads every property first, then writes elements 0 to
 * 10 in index order. Each element is skipped when it matches its skip value, unless the format
 * requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notification.serializers

import com.lcw.feature.checkout.domain.model.notification.DeepLinksUiModel
import com.lcw.feature.checkout.domain.model.notification.NotificationUiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer

object NotificationUiModelSerializer : kotlinx.serialization.internal.GeneratedSerializer<NotificationUiModel> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.domain.model.notification.NotificationUiModel", NotificationUiModelSerializer, 11).also {
            it.addElement("camp_id", true)
            it.addElement("camp_type", true)
            it.addElement("created_at", true)
            it.addElement("deep_links", true)
            it.addElement("message", true)
            it.addElement("title", true)
            it.addElement("valiant_id", true)
            it.addElement("image_url", true)
            it.addElement("type", true)
            it.addElement("ago", true)
            it.addElement("isRead", true)
        }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        // Three entries are nullable: created_at at index 2, deep_links at 3 and image_url at 7.
        // All other entries are non-null Long, String or Boolean.
        return arrayOf(LongSerializer, StringSerializer, StringSerializer.nullable, DeepLinksUiModelSerializer.nullable, StringSerializer, StringSerializer, LongSerializer, StringSerializer.nullable, LongSerializer, StringSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): NotificationUiModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit n marks element n, using bits 0 to 10. For example, input holding only camp_id and
        // isRead gives 1 + 1024 = 1025.
        var setterMask = 0
        // The values below are what the constructor receives for any element that is absent: 0 for
        // Longs, "" for Strings, null for nullable values and false for isRead.
        var campID: Long = 0L
        var campType = ""
        var createdAt: String? = null
        var deepLinks = null as DeepLinksUiModel?
        var message = ""
        var title = ""
        var valiantID: Long = 0L
        var image_url: String? = null
        var type: Long = 0
        var ago = ""
        var isRead = false
        var adone = true
        // Loops until DECODE_DONE. Any index above 10 throws UnknownFieldException.
        while (adone) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    adone = false
                }
                0 -> {
                    val tmp = composite.decodeLongElement(descriptor, index)
                    setterMask = setterMask or 1
                    campID = tmp
                }
                1 -> {
                    val tmp = composite.decodeStringElement(descriptor, index)
                    setterMask = setterMask or (1 shl 1)
                    campType = tmp
                }
                2 -> {
                    // The current createdAt is passed as the previous value. The as? cast keeps an
                    // explicit null in the input as null.
                    val tmp = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, createdAt)
                    setterMask = setterMask or (1 shl 2)
                    createdAt = tmp as? String
                }
                3 -> {
                    // A nested object is decoded by DeepLinksUiModelSerializer. A null in the
                    // input leaves deepLinks null.
                    val tmp = composite.decodeNullableSerializableElement(descriptor, index, DeepLinksUiModelSerializer, deepLinks)
                    setterMask = setterMask or (1 shl 3)
                    deepLinks = tmp as? DeepLinksUiModel
                }
                4 -> {
                    val tmp = composite.decodeStringElement(descriptor, index)
                    setterMask = setterMask or (1 shl 4)
                    message = tmp
                }
                5 -> {
                    val tmp = composite.decodeStringElement(descriptor, index)
                    setterMask = setterMask or (1 shl 5)
                    title = tmp
                }
                6 -> {
                    val tmp = composite.decodeLongElement(descriptor, index)
                    setterMask = setterMask or (1 shl 6)
                    valiantID = tmp
                }
                7 -> {
                    val tmp = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, image_url)
                    setterMask = setterMask or (1 shl 7)
                    image_url = tmp as? String
                }
                8 -> {
                    val tmp = composite.decodeLongElement(descriptor, index)
                    setterMask = setterMask or (1 shl 8)
                    type = tmp
                }
                9 -> {
                    val tmp = composite.decodeStringElement(descriptor, index)
                    setterMask = setterMask or (1 shl 9)
                    ago = tmp
                }
                10 -> {
                    val tmp = composite.decodeBooleanElement(descriptor, index)
                    setterMask = setterMask or (1 shl 10)
                    isRead = tmp
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // setterMask is the first constructor argument, followed by the values in descriptor
        // order.
        return NotificationUiModel(setterMask, campID, campType, createdAt, deepLinks, message, title, valiantID, image_url, type, ago, isRead)
    }

    override fun serialize(encoder: Encoder, value: NotificationUiModel) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Every property is read into a local once, before any element is written.
        val security_isRead = value.isRead
        val requires_ago = value.ago
        val requires_type = value.type
        val security_image_url = value.image_url
        val project_valiantID = value.valiantID
        val project_title = value.title
        val selector_message = value.message
        val project_deepLinks = value.deepLinks
        val project_createdAt = value.createdAt
        val requires_campType = value.campType
        val project_campID = value.campID
        // camp_id is left out when it is -1L. For example, campID -1 with defaults off writes no
        // "camp_id" key, while campID 0 is written.
        if (composite.shouldEncodeElementDefault(descriptor) || project_campID != -1L) {
            composite.encodeLongElement(descriptor, 0, project_campID)
        }
        if (composite.shouldEncodeElementDefault(descriptor) || requires_campType != "") {
            composite.encodeStringElement(descriptor, 1, requires_campType)
        }
        // created_at is left out only when it is exactly "". Any other value, including null, is
        // written through the nullable String serializer.
        if (composite.shouldEncodeElementDefault(descriptor) || project_createdAt != "") {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, project_createdAt)
        }
        // deep_links is left out when it is null. Otherwise its fields are nested using
        // DeepLinksUiModelSerializer's rules.
        if (composite.shouldEncodeElementDefault(descriptor) || project_deepLinks != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, DeepLinksUiModelSerializer, project_deepLinks)
        }
        if (composite.shouldEncodeElementDefault(descriptor) || selector_message != "") {
            composite.encodeStringElement(descriptor, 4, selector_message)
        }
        if (composite.shouldEncodeElementDefault(descriptor) || project_title != "") {
            composite.encodeStringElement(descriptor, 5, project_title)
        }
        // valiant_id follows the same -1L skip value as camp_id.
        if (composite.shouldEncodeElementDefault(descriptor) || project_valiantID != -1L) {
            composite.encodeLongElement(descriptor, 6, project_valiantID)
        }
        if (composite.shouldEncodeElementDefault(descriptor) || security_image_url != "") {
            composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, security_image_url)
        }
        // type uses 0L as its skip value, unlike the two id fields.
        if (composite.shouldEncodeElementDefault(descriptor) || requires_type != 0L) {
            composite.encodeLongElement(descriptor, 8, requires_type)
        }
        if (composite.shouldEncodeElementDefault(descriptor) || requires_ago != "") {
            composite.encodeStringElement(descriptor, 9, requires_ago)
        }
        // isRead is written only when it is true, or when defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor) || security_isRead) {
            composite.encodeBooleanElement(descriptor, 10, security_isRead)
        }
        // Closes the structure after all eleven checks have run.
        composite.endStructure(descriptor)
    }
}
