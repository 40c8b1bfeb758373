/*
 * Converts between JSON and the story models through one KSerializer class whose integer kind
 * picks the type handled. descriptor, deserialize and serialize each branch on that same kind, so
 * one instance always reports, reads and writes a single type. Enum-like types round-trip as a
 * lowercase string or an ordinal int, and unknown input falls back to a default or to null. The
 * object types are only ever read. deserialize takes a JsonElement from a JsonDecoder, reads
 * fields by short key and hands nested values back to the same Json instance with other
 * serializers, while serialize writes nothing for those kinds. Missing or ill-typed optional
 * fields become null or a fixed default, and required ones throw Exception with a message naming
 * what is missing.
 */
package app.peltedor.serializers

import android.graphics.Color
import app.events.PersistedEventUtil
import app.net.StrFont
import app.util5.MiscUtils
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupAnimation
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import app.peltedor.model.AnimationSerializer
import app.peltedor.model.CommentLayerSerializer
import app.peltedor.model.ConditionValue
import app.peltedor.model.CountdownLayerSerializer
import app.peltedor.model.CtaType
import app.peltedor.model.EnergizedStyle
import app.peltedor.model.GroupProductInformation
import app.peltedor.model.LayerAlignment
import app.peltedor.model.LayerSerializer
import app.peltedor.model.NudgeSettingsSerializer
import app.peltedor.model.Position
import app.peltedor.model.PinIcon
import app.peltedor.model.PromoCodeLayerSerializer
import app.peltedor.model.ProductInformation
import app.peltedor.model.ProductLayerItem
import app.peltedor.model.ProductTagLayerSerializer
import app.peltedor.model.StoryConditionSerializer
import app.peltedor.model.StoryGroup2
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.StoryLayerItem
import app.peltedor.model.StoryVideoType
import app.peltedor.model.PeltedorImageLayerSerializer
import app.peltedor.model.PeltedorItem
import app.peltedor.model.PeltedorPollLayerSerializer
import app.peltedor.model.PeltedorProductCardLayerSerializer
import app.peltedor.model.PeltedorProductListLayerSerializer
import app.peltedor.model.PeltedorStyle
import app.peltedor.model.PeltedorVideoLayerSerializer
import app.peltedor.model.StorySizing
import app.peltedor.model.SwipeActionLayerSerializer
import app.peltedor.model.TextAlignment
import app.peltedor.model.TextLayerSerializer
import app.peltedor.model.Color2
import app.peltedor.model.ImageQuizLayerSerializer
import app.peltedor.model.EmojiLayerSerializer
import app.peltedor.model.ButtonLayerSerializer
import app.peltedor.model.RatingLayerSerializer
import app.peltedor.model.AdLayerSerializer
import app.peltedor.model.StoryAdSerializer
import app.peltedor.model.StoryUserSerializer
import app.peltedor.model.StoryLayerItemList
import app.peltedor.model.TooltipPlacement
import app.peltedor.model.TextUnit
import app.peltedor.model.CheckoutEvent
import app.peltedor.model.GroupStyleCtaPosition
import app.peltedor.model.GroupStyleDeserializer
import app.peltedor.model.StoryGroupSponsoredData
import app.peltedor.model.JobCompletionMap
import app.peltedor.model.ProductInformationMap
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * kind must mean the same type in all three members. Kinds 0 to 21 each have their own branch, and
 * any other value, negative ones included, falls to the GroupStyleCtaPosition else branches. The
 * InternalSerializationApi opt-in is needed because buildSerialDescriptor, used for kind 15,
 * carries that annotation. Adding a kind means adding a matching branch to descriptor, deserialize
 * and serialize together; otherwise the reported descriptor and the decoded type drift apart.
 */
@OptIn(InternalSerializationApi::class)
class PeltedorSerializer(val kind: Int) : KSerializer<Any?> {

    /**
     * This is a getter rather than a stored value, so it is evaluated again on each access. For
     * kind 15 that builds a new contextual descriptor named PeltedorLayerItem every time, while
     * every other kind returns a descriptor held by its model type.
     */
    override val descriptor: SerialDescriptor
        get() =
            when (kind) {
                0 -> AmountInfoDto.DESCRIPTOR
                1 -> TextUnit.DESCRIPTOR
                2 -> LayerAlignment.DESCRIPTOR
                3 -> PeltedorStyle.descriptor
                4 -> CtaType.DESCRIPTOR
                5 -> Color2.DESCRIPTOR
                6 -> StoryGroup2.DESCRIPTOR
                7 -> StoryVideoType.DESCRIPTOR
                8 -> TooltipPlacement.DESCRIPTOR
                9 -> EnergizedStyle.DESCRIPTOR
                10 -> StoryGroupItem.DESCRIPTOR
                11 -> PeltedorItem.descriptor
                12 -> StoryLayerItemList.DESCRIPTOR
                13 -> ConditionValue.DESCRIPTOR
                14 -> CheckoutEvent.DESCRIPTOR
                // The layer's shape depends on its type key in deserialize, so no fixed element
                // list is declared here.
                15 -> buildSerialDescriptor("PeltedorLayerItem", SerialKind.CONTEXTUAL)
                16 -> PinIcon.DESCRIPTOR
                17 -> Position.DESCRIPTOR
                18 -> ProductInformationMap.DESCRIPTOR
                19 -> StorySizing.DESCRIPTOR
                20 -> TextAlignment.DESCRIPTOR
                21 -> ProductLayerItem.layerDescriptor
                else -> GroupStyleCtaPosition.DESCRIPTOR
            }

    /**
     * Each branch returns its own result. Two branches can fall out of the when without returning:
     * kind 9 when the element is not taken as an object, and kind 21 when there are no products.
     * Both reach the final return null. The object kinds need a JsonDecoder and, apart from kind
     * 15, throw a plain Exception when the decoder is anything else, so they work only inside
     * kotlinx Json.
     */
    override fun deserialize(decoder: Decoder): Any? {
        when (kind) {
            // serialize writes the string none for a null AmountInfoDto. That string lands in the
            // else branch and decodes back to null, so null round-trips; any other unknown string
            // also gives null.
            0 -> return when (decoder.decodeString()) {
                "sharp" -> AmountInfoDto.SHARP
                "soft" -> AmountInfoDto.SOFT
                "round" -> AmountInfoDto.ROUND
                "retro" -> AmountInfoDto.RETRO
                else -> null
            }
            // Unknown strings decode as Box rather than null, so this kind never yields null for a
            // string it can read.
            1 -> return when (decoder.decodeString()) {
                "word" -> TextUnit.Word
                "line" -> TextUnit.Line
                "letter" -> TextUnit.Letter
                else -> TextUnit.Box
            }
            // Only the exact string asc gives Ascending. Every other value gives Descending,
            // including Asc with a capital letter.
            2 -> return when (decoder.decodeString()) {
                "asc" -> LayerAlignment.Ascending
                else -> LayerAlignment.Descending
            }
            // Kind 3 builds PeltedorStyle field by field from short keys. Every field is optional.
            // A missing key, an element the helper rejects, or a primitive of the wrong type each
            // leave only that field null instead of failing the whole style; for example
            // floatOrNull on the text abc gives null.
            3 -> {
                // The exception text names PeltedorStyle, so a log shows which kind failed.
                val jsonDecoder = decoder as? JsonDecoder
                    ?: throw Exception("PeltedorStyle Deserialize Exception: No JsonDecoder found")
                // When the helper does not give an object, the whole style becomes null. Kinds 6,
                // 10 and 12 throw in the same situation instead.
                val jsonObject =
                    MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement()) ?: return null
                return PeltedorStyle(
                    deviceWidth = jsonObject["d_w"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    deviceHeight = jsonObject["d_h"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    previewWidth = jsonObject["p_w"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    previewHeight = jsonObject["p_h"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    barSections = jsonObject["b_s"]?.let { MiscUtils.asSuccessOrNull(it) }?.intOrNull,
                    barOrientation = jsonObject["b_o"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        // Nested values are decoded through jsonDecoder.json, so the same Json
                        // configuration applies to them as to the outer document.
                        jsonDecoder.json.decodeFromJsonElement(
                            StoryGroupListOrientation.StoryGroupListOrientationDeserializer.serializer(),
                            it
                        )
                    },
                    barCoverHorizontalSpace = jsonObject["b_sg_h_space"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    barCoverVerticalSpace = jsonObject["b_sg_v_space"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    barBackgroundColor = jsonObject["b_bg"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        // Only the colour's modelId is stored, not the Color2 object. Every
                        // single-colour field of this style follows the same pattern.
                        jsonDecoder.json.decodeFromJsonElement(
                            Color2.serializer(),
                            it).modelId },

                    barMarginTop = jsonObject["b_m_t"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    barMarginBottom = jsonObject["b_m_b"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    barMarginStart = jsonObject["b_m_s"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    barMarginEnd = jsonObject["b_m_e"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    energizedStyle = jsonObject["energized"]?.let { MiscUtils.asFailureOrNull(it) }?.let { jsonDecoder.json.decodeFromJsonElement(
                        EnergizedStyle.Serializer,
                        it
                    ) },
                    coverWidth = jsonObject["sg_c_w"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    coverHeight = jsonObject["sg_c_h"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    coverBackgroundColor = jsonObject["sg_c_bg"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        // The cover background colour takes the same path: it is decoded as Color2
                        // and then reduced to its modelId.
                        jsonDecoder.json.decodeFromJsonElement(
                            Color2.serializer(),
                            it).modelId },
                    borderRadius = jsonObject["sg_b_r"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    borderWidth = jsonObject["sg_b_t"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    borderSpace = jsonObject["sg_b_s"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    coverTitleSpace = jsonObject["sg_t_space"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.floatOrNull,
                    textVisible = jsonObject["sg_t_visible"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.booleanOrNull,
                    fontData = jsonObject["sg_t_f"]?.let { MiscUtils.asFailureOrNull(it) }?.let {
                        // Font data is read only from an object element. A missing or rejected
                        // sg_t_f falls back to StrFont(), so fontData is never null, unlike almost
                        // every other style field.
                        jsonDecoder.json.decodeFromJsonElement(
                            StrFont.Serializer,
                            it
                        )
                    } ?: StrFont(),
                    fontSize = jsonObject["sg_t_s"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    textLineCount = jsonObject["sg_t_lc"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.intOrNull,
                    textAlignment = jsonObject["sg_t_a"]?.let { MiscUtils.asSuccessOrNull(it) }?.let { jsonDecoder.json.decodeFromJsonElement(
                        TextAlignment.serializer(), it) },
                    borderUnseenColors = jsonObject["sg_border_unseen"]?.let { MiscUtils.asValidOrNull(it) }?.map {
                        // Border colour lists keep whole Color2 objects, not modelIds. Elements
                        // are decoded in order, so the list keeps the JSON order, and a colour
                        // that fails to decode is not caught and fails the style.
                        jsonDecoder.json.decodeFromJsonElement(
                            Color2.serializer(),
                            it
                        )
                    },
                    borderSeenColors = jsonObject["sg_border_seen"]?.let { MiscUtils.asValidOrNull(it) }?.map {
                        // The seen list is read independently of the unseen one, so either list
                        // can be present while the other is null.
                        jsonDecoder.json.decodeFromJsonElement(
                            Color2.serializer(),
                            it
                        )
                    },
                    textUnseenColor = jsonObject["sg_text_unseen"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it).modelId },
                    textSeenColor = jsonObject["sg_text_seen"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it).modelId },
                    pinVisible = jsonObject["pin_visible"]?.let { MiscUtils.asSuccessOrNull(it) }?.booleanOrNull,
                    pinIcon = jsonObject["pin_i"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        (jsonDecoder.json.decodeFromJsonElement(
                            PinIcon.serializer(),
                            it
                        ))
                    },
                    pinBackgroundColor = jsonObject["pin_bg"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        // The pin background colour is reduced to its modelId, like the other
                        // single colours.
                        jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it).modelId},
                    pinColor = jsonObject["pin_i_c"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        // The pin icon colour gets the same treatment, so both pin colours hold
                        // raw modelIds.
                        jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it).modelId },
                    pinSize = jsonObject["pin_s"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    pinRadius = jsonObject["pin_r"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    pinPosition = jsonObject["pin_p"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        // pinPosition and badgePosition both decode through Position's serializer,
                        // so they accept the same position names.
                        jsonDecoder.json.decodeFromJsonElement(
                        Position.serializer(),
                        it
                    )
                    },
                    badgeTextSize = jsonObject["badge_t_s"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                    badgePosition = jsonObject["badge_p"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                        (jsonDecoder.json.decodeFromJsonElement(
                            Position.serializer(),
                            it
                        ))
                    },
                    animation = jsonObject["animation"]?.let { MiscUtils.asSuccessOrNull(it) }?.booleanOrNull?.let {
                        // The JSON carries a boolean, not an animation name. true becomes
                        // BorderRotation and false becomes Disabled. A missing or non-boolean
                        // value leaves animation null, which is different from Disabled.
                        if (it) (StoryGroupAnimation.BorderRotation) else (StoryGroupAnimation.Disabled) },
                    progressBackgroundColor = jsonObject["progress_bg"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it).modelId },
                    progressFillColor = jsonObject["progress_fill"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it).modelId },
                    storyTitleIsVisible = jsonObject["story_title_visible"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.booleanOrNull,
                    storyCoverIsVisible = jsonObject["story_cover_visible"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.booleanOrNull,
                    storyCloseIsVisible = jsonObject["story_close_visible"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.booleanOrNull,
                    storyHeaderShadowVisible = jsonObject["s_h_s_visible"]?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.booleanOrNull
                )
            }
            // Only cta selects CTA. Every other string falls back to Sheet, the same default kind
            // 21 uses when cta_t is absent.
            4 -> return when (decoder.decodeString()) {
                "cta" -> CtaType.CTA
                else -> CtaType.Sheet
            }
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names, and throws
            // IllegalArgumentException for anything else. A malformed colour string therefore
            // aborts decoding of the element that contains it.
            5 -> return Color2(Color.parseColor(decoder.decodeString()))
            // Kind 6 decodes a top-level response: a list of story groups plus optional style, ad,
            // user and nudge settings. The raw object is kept as payload.
            6 -> {
                val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
                val json = MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement())
                    ?: throw Exception("No jsonObject found")

                // Maps the position of each failing group in the input array to the exception that
                // stopped it from decoding. It is passed on as diffGroup.
                val identifierSet = mutableMapOf<Int, Exception>()
                // Groups are decoded one at a time, so a bad group is skipped rather than fatal.
                // Example: with three groups where the second throws, group holds the first and
                // third (now at positions 0 and 1) and identifierSet is {1: exception}. When the
                // key is missing or the helper yields null, the whole response fails with No Story
                // Group.
                val group = json["story_groups"]?.let { MiscUtils.asValidOrNull(it) }
                    ?.mapIndexedNotNull { index, element ->
                        try {
                            jsonDecoder.json.decodeFromJsonElement(StoryGroupItem.SERIALIZER, element)
                        } catch (e: Exception) {
                            // The printed trace is the only log. The exception itself is kept by
                            // index, and returning null drops the element from mapIndexedNotNull.
                            e.printStackTrace()
                            identifierSet[index] = e
                            null
                        }
                    }
                    ?: throw Exception("No Story Group")

                // Style, ad, user and nudge settings are each read only when the helper gives an
                // object; a missing key leaves the value null.
                val peltedorStyle = json["style"]?.let { MiscUtils.asFailureOrNull(it) }?.let { jsonElement ->
                    jsonDecoder.json.decodeFromJsonElement(
                        PeltedorStyle.Serializer,
                        jsonElement
                    )
                }
                // Unlike the groups, failures inside the ad, user or nudge serializers are not
                // caught here, so any of them fails the whole response.
                val ad = json["ad"]?.let { MiscUtils.asFailureOrNull(it) }
                    ?.let { jsonDecoder.json.decodeFromJsonElement(StoryAdSerializer, it) }
                val user = json["user"]?.let { MiscUtils.asFailureOrNull(it) }?.let { jsonDecoder.json.decodeFromJsonElement(StoryUserSerializer, it) }

                val nudgeSettings = json["nudge_settings"]?.let { MiscUtils.asFailureOrNull(it) }?.let {
                    jsonDecoder.json.decodeFromJsonElement(NudgeSettingsSerializer, it)
                }

                // diffGroup is null when every group decoded, so a non-null diffGroup always has
                // at least one entry. payload keeps the whole response object for later reads.
                return StoryGroup2(
                    story_groups = group,
                    ad = ad,
                    user = user,
                    diffGroup = identifierSet.ifEmpty { null },
                    style = peltedorStyle,
                    nudgeSettings = nudgeSettings,
                    payload = json
                )
            }
            // Unknown strings decode as Short, so this kind never yields null for a readable
            // string.
            7 -> return when (decoder.decodeString()) {
                "long" -> StoryVideoType.Long
                "live" -> StoryVideoType.Live
                else -> StoryVideoType.Short
            }
            // The value is stored as the enum's ordinal, so reordering or inserting
            // TooltipPlacement constants changes what stored integers mean. Out-of-range ids fall
            // back to UpMiddle: with three constants, both -1 and 3 decode to UpMiddle.
            8 -> {
                val values = TooltipPlacement.values()
                val id = decoder.decodeInt()
                return if (id < 0 || id > values.lastIndex) {
                    TooltipPlacement.UpMiddle
                } else {
                    values[id]
                }
            }
            // Kind 9 reads the energized style block, in which all five fields are optional.
            9 -> {
                val jsonDecoder = decoder as? JsonDecoder
                    ?: throw Exception("EnergizedStyle Deserialize Exception: No JsonDecoder found")
                val json = MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement())
                // When the element is not an object this branch returns nothing and control
                // reaches the final return null, so a bad energized block is treated as absent
                // rather than as an error.
                if (json != null) {
                    return EnergizedStyle(
                        t_w = json["t_w"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                        t_h = json["t_h"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                        t_r = json["t_r"]?.let { MiscUtils.asSuccessOrNull(it) }?.floatOrNull,
                        sg_cta_position = json["sg_c_t_p"]?.let { MiscUtils.asSuccessOrNull(it) }?.let {
                            // The CTA position is decoded with GroupStyleCtaPosition's serializer
                            // rather than read as a plain string.
                            jsonDecoder.json.decodeFromJsonElement(
                                GroupStyleCtaPosition.serializer(),
                                it
                            )
                        },
                        sg_cta_visible = json["sg_c_visible"]?.let { MiscUtils.asSuccessOrNull(it) }?.booleanOrNull,
                    )
                }
            }
            // Kind 10 decodes one story group. The required parts are an object element, an
            // integer group_id, a title, at least one icon URL and stories; each missing one
            // throws with a message naming it. Everything else has a default: type is Default,
            // pinned and nudge are false, the counts are 0, and the rest are null.
            10 -> {
                val jsonDecoder =
                    decoder as? JsonDecoder ?: throw Exception("PeltedorGroupItem Deserialize Exception: No JsonDecoder found")
                val jsonObject = MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement())
                    ?: throw Exception("PeltedorGroupItem Deserialize Exception: No jsonObject found")
                // Default applies both when the key is missing and when the StoryGroupType decode
                // itself gives null.
                val type = jsonObject["type"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.let { jsonDecoder.json.decodeFromJsonElement(StoryGroupType.StoryGroupTypeDeserializer.serializer(), it) }
                    ?: StoryGroupType.Default
                // intOrNull parses the primitive's content, so both 12 and "12" give the id 12 as
                // text. A non-integer such as 12.5, or a number beyond Int range, throws No
                // group_id found.
                val id = jsonObject["group_id"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.intOrNull
                    ?.toString()
                    ?: throw Exception("PeltedorGroupItem Deserialize Exception: No group_id found")
                // JsonNull is filtered first because its content is the text null. A null title is
                // then treated as missing and throws.
                val name = jsonObject["title"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.let { if (it is JsonNull) null else it }
                    ?.content
                    ?: throw Exception("PeltedorGroupItem Deserialize Exception: No title found")
                val media = jsonObject["icon_image_url"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.contentOrNull
                val iconVideo = jsonObject["icon_video_url"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.contentOrNull
                val iconThumbnail = jsonObject["icon_thumbnail_url"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.contentOrNull
                // Throws only when all three icons are missing. The image and video URLs count as
                // missing when null or empty; the thumbnail also counts as missing when it is only
                // whitespace. So a blank thumbnail with no other icon throws, while an image URL
                // of spaces passes.
                if (media.isNullOrEmpty() && iconVideo.isNullOrEmpty() && iconThumbnail.isNullOrBlank()) {
                    throw Exception("PeltedorGroupItem Deserialize Exception: No media url found")
                }
                // Stories are decoded in array order, and each is stamped with its position, so
                // index 0 is the first story in the JSON. A story that fails to decode is not
                // caught here and fails the whole group.
                val list = jsonObject["stories"]
                    ?.let { MiscUtils.asValidOrNull(it) }
                    ?.mapIndexed { index, jsonElement ->
                        jsonDecoder.json.decodeFromJsonElement(PeltedorItem.serializer(), jsonElement).also {
                            it.index = index
                        }
                    }
                    ?.toMutableList()
                    ?: throw Exception("PeltedorListGroupItem Deserialize Exception: No stories found")
                // Only a JSON boolean counts. Anything else, including the text yes, leaves pinned
                // false.
                val pinned = jsonObject["pinned"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.booleanOrNull
                    ?: false
                // The end_date text is parsed with the format from
                // PersistedEventUtil.createDateFormat() and stored as the Date's time value. A
                // parse failure is not caught in this branch.
                val expireTime = jsonObject["end_date"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.contentOrNull
                    ?.let { PersistedEventUtil.createDateFormat().parse(it)?.time }
                // thematic_icons is an object from name to URL. Each entry becomes name to a (url,
                // null) pair. Example: {"dark":"d.png","light":null} with icon_image_url i.png
                // gives dark to (d.png, null) and light to (i.png, null).
                val thematicIcons = jsonObject["thematic_icons"]
                    ?.let { MiscUtils.asFailureOrNull(it) }
                    ?.map {
                        val v = (it.value
                            .let { MiscUtils.asSuccessOrNull(it) }
                            ?.contentOrNull)
                        // entries without a usable value fall back to the group icon
                        val value = v ?: media
                        // An entry maps to null only when both its own value and the group icon
                        // are missing.
                        it.key to value?.let { url -> url to null }
                    }
                    ?.toMap()
                val style = jsonObject["style"]
                    ?.let { MiscUtils.asFailureOrNull(it) }
                    ?.let { jsonDecoder.json.decodeFromJsonElement(GroupStyleDeserializer, it) }
                // The group's name key is read into customPayload and passed on as name. A value
                // the helper rejects gives null.
                val customPayload = jsonObject["name"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.contentOrNull
                val nudge = jsonObject["nudge"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.booleanOrNull
                    ?: false
                // Products arrive as an object keyed by product group id. They are regrouped by
                // product id i, and the LinkedHashMap keeps the order in which ids are first seen.
                // Example: {"g1":{"i":"p1"},"g2":{"i":"p1"},"g3":{"i":"p2"}} gives [[g1, g2],
                // [g3]] as lists of GroupProductInformation.
                val productList = jsonObject["products"]
                    ?.let { MiscUtils.asFailureOrNull(it) }
                    ?.let { jsonObjectMap ->
                        val productsById = LinkedHashMap<String, ArrayList<GroupProductInformation>>()
                        for ((productGroupId, productsJson) in jsonObjectMap) {
                            // Entries that are not objects, or that have no usable i, are skipped
                            // without error.
                            val products = productsJson as? JsonObject ?: continue
                            val productId = (products["i"]
                                ?.let { MiscUtils.asSuccessOrNull(it) }
                                ?.contentOrNull) ?: continue
                            val bannerUrl = products["pid"]
                                ?.let { MiscUtils.asSuccessOrNull(it) }
                                ?.contentOrNull
                            val productGroupName = products["pgid"]
                                ?.let { MiscUtils.asSuccessOrNull(it) }
                                ?.contentOrNull
                            // The sequence must be an integer and is kept as its decimal text, so
                            // 3 becomes 3 as a string. A non-integer such as 2.5 leaves it null.
                            val sequence = products["s"]
                                ?.let { MiscUtils.asSuccessOrNull(it) }
                                ?.intOrNull
                                ?.toString()
                            val productData = GroupProductInformation(productGroupId, bannerUrl, productGroupName, sequence)
                            // The first product with a given id starts a new list. Later products
                            // with the same id are appended to that list.
                            val existing = productsById[productId]
                            if (existing == null) {
                                productsById[productId] = arrayListOf(
                                    GroupProductInformation(
                                        productGroupId,
                                        bannerUrl,
                                        productGroupName,
                                        sequence
                                    )
                                )
                            } else {
                                existing.add(productData)
                            }
                        }
                        // Only the grouped lists are returned. The product ids used as keys are
                        // dropped, so each inner list is identified only by its contents.
                        productsById.values.toList()
                    }

                // Sponsored data is decoded only from an object; otherwise sponsoredData stays
                // null.
                val isSponsored = jsonObject["sponsored"]
                    ?.let { MiscUtils.asFailureOrNull(it) }
                    ?.let { jsonDecoder.json.decodeFromJsonElement(StoryGroupSponsoredData.Serializer, it) }
                // user_fields entries the helper rejects, or whose content is null, are dropped.
                // Each remaining string becomes a (name, null) pair.
                val userFields =
                    jsonObject["user_fields"]
                        ?.let { MiscUtils.asValidOrNull(it) }
                        ?.mapNotNull {
                            MiscUtils.asSuccessOrNull(it)
                                ?.contentOrNull
                        }
                        ?.map { it to null }
                // The counts are longs. A missing or non-integer count, such as the text 12x,
                // becomes 0.
                val impressionCount = jsonObject["impression_c"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.longOrNull
                    ?: 0L
                val likeCount = jsonObject["like_c"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.longOrNull
                    ?: 0L
                val shareCount = jsonObject["share_c"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.longOrNull
                    ?: 0L

                // sponsoredData, products, style and thematicIcons are null when their keys are
                // absent. groupId, title and stories are always set, because their absence throws
                // above.
                return StoryGroupItem(
                    groupId = id,
                    title = name,
                    iconImageUrl = media,
                    iconVideoUrl = iconVideo,
                    iconThumbnailUrl = iconThumbnail,
                    stories = list,
                    type = type,
                    pinned = pinned,
                    endDate = expireTime,
                    thematicIcons = thematicIcons,
                    style = style,
                    name = customPayload,
                    nudge = nudge,
                    userFields = userFields,
                    impressionCount = impressionCount,
                    likeCount = likeCount,
                    shareCount = shareCount,
                    sponsoredData = isSponsored,

                    products = productList
                )
            }
            // Kind 11 decodes one story.
            11 -> {
                val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
                // jsonObject throws IllegalArgumentException when the element is not an object,
                // instead of a custom message as in the other kinds.
                val json = jsonDecoder.decodeJsonElement().jsonObject
                // story_id is the only required field and is taken as text, so both 42 and "42"
                // give 42.
                val id = json["story_id"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull ?: throw Exception("No story_id found")
                val expireTime = json["end_date"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull?.let { PersistedEventUtil.createDateFormat().parse(it)?.time }
                // conditions is a list of lists. Each inner array is decoded element by element
                // with StoryConditionSerializer, and inner entries the helper rejects are dropped
                // by mapNotNull. Example: [[a, b], [c]] gives two lists holding two conditions and
                // one condition.
                val conditions = json["conditions"]?.let { MiscUtils.asValidOrNull(it) }?.mapNotNull { it ->
                    MiscUtils.asValidOrNull(it)?.map { jsonDecoder.json.decodeFromJsonElement(StoryConditionSerializer, it) }
                }
                val previewUrl = json["preview_url"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull
                // A JSON null title is filtered out before content, which would otherwise give the
                // text null. A missing title yields an empty title rather than throwing, unlike
                // groups in kind 10.
                val title = json["title"]?.let { MiscUtils.asSuccessOrNull(it) }?.let { if (it is JsonNull) null else it }?.content ?: ""
                val name = json["name"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull
                val altText = json["alt_text"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull
                val thumbnailUrl = json["thumbnail_url"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull
                val videoUrl = json["video_url"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull
                val imageUrl = json["image_url"]?.let { MiscUtils.asSuccessOrNull(it) }?.contentOrNull
                val share = json["share"]?.let { MiscUtils.asSuccessOrNull(it) }?.let { jsonDecoder.json.decodeFromJsonElement(ShareType.ShareTypeDeserializer.serializer(), it) } ?: ShareType.Disabled
                // duration is read as a long in the same unit as the 7000 default. A missing or
                // non-integer value such as 5.5 gives 7000.
                val duration = json["duration"]?.let { MiscUtils.asSuccessOrNull(it) }?.longOrNull ?: 7000L
                // type falls back to Image when the key is absent or decodes to null.
                val type = json["type"]?.let { MiscUtils.asSuccessOrNull(it) }?.let { jsonDecoder.json.decodeFromJsonElement(StoryType.StoryTypeDeserializer.serializer(), it) } ?: StoryType.Image

                // rawData keeps the whole story object, so fields not mapped here can still be
                // read.
                return PeltedorItem(
                    storyId = id,
                    title = title,
                    name = name,
                    altText = altText,
                    thumbnailUrl = thumbnailUrl,
                    videoUrl = videoUrl,
                    imageUrl = imageUrl,
                    shareType = share,
                    duration = duration,
                    type = type,
                    endDate = expireTime,
                    conditions = conditions,
                    previewUrl = previewUrl,
                    rawData = json
                )
            }
            // Kind 12 reads layers from media.layers. A missing media object or a missing layers
            // array throws No layers found, while an empty array gives an empty list.
            12 -> {
                val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
                val json = MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement())
                    ?: throw Exception("No jsonObject found")
                val storyMedia = json["media"]?.let { MiscUtils.asFailureOrNull(it) }
                // mapNotNull drops layers that the layer serializer returns as null. A layer that
                // throws is not caught and fails the whole list.
                val layers = storyMedia?.get("layers")?.let { MiscUtils.asValidOrNull(it) }
                    ?.mapNotNull { jsonDecoder.json.decodeFromJsonElement(StoryLayerItem.SERIALIZER, it) }
                    ?: throw Exception("No layers found")

                return StoryLayerItemList(layers)
            }
            // Kind 13 reads one condition, and both keys are required.
            13 -> {
                val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
                val jsonObject = MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement())
                    ?: throw Exception("No jsonObject found")

                // intOrNull parses the content, so 3 and "3" both work. A decimal such as 2.5, or
                // a non-number, throws No condition payload found.
                val payload = jsonObject["p"]?.let { MiscUtils.asSuccessOrNull(it) }?.intOrNull ?: throw Exception("No condition payload found")
                val type = jsonObject["t"]?.let { MiscUtils.asSuccessOrNull(it) }?.let { jsonDecoder.json.decodeFromJsonElement(CheckoutEvent.serializer(), it) } ?: throw Exception("No condition type found")

                // ConditionValue is built empty and filled afterwards, so type and value are set
                // after construction rather than passed in.
                return ConditionValue().also {
                    it.type = type
                    it.value = payload
                }
            }
            // Every string maps to SELECT, and serialize always writes select, so this kind only
            // ever carries one value.
            14 -> {
                return when (decoder.decodeString()) {
                    "select" -> CheckoutEvent.SELECT
                    else -> CheckoutEvent.SELECT
                }
            }
            // Kind 15 decodes one layer. It returns null, not an exception, when the decoder is
            // not JSON, the element is not an object, or no serializer matches the type.
            15 -> {
                val jsonDecoder = decoder as? JsonDecoder ?: return null
                val jsonObject = MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement()) ?: return null

                // The type defaults to image when it is absent or null, so a layer without a type
                // is decoded as an image layer.
                val storyLayerTypeName = jsonObject["type"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.let { if (it is JsonNull) null else it }
                    ?.content
                    ?: "image"

                // Without a uid, a random UUID is generated and upper-cased with Locale.ENGLISH,
                // so the text does not depend on the device locale. Decoding the same layer twice
                // gives two different uids.
                val uid = jsonObject["uid"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.let { if (it is JsonNull) null else it }
                    ?.content
                    ?: UUID.randomUUID().toString().uppercase(Locale.ENGLISH)

                // A missing or non-numeric position defaults to 0, width and height default to
                // 100, and rotation defaults to 0.
                val xCoordinate =
                    jsonObject["x"]
                        ?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.floatOrNull ?: 0f
                val yCoordinate = jsonObject["y"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.floatOrNull
                    ?: 0f
                val width =
                    jsonObject["w"]
                        ?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.floatOrNull ?: 100f
                val height = jsonObject["h"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.floatOrNull
                    ?: 100f

                // The centre coordinates have no default, so null means the JSON gave none.
                val centerX = jsonObject["c_x"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.floatOrNull
                val centerY = jsonObject["c_y"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.floatOrNull
                val rotate = jsonObject["rotation"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.floatOrNull
                    ?: 0f

                // The animation is decoded only from an object; otherwise it is null.
                val anim = jsonObject["animation"]
                    ?.let { MiscUtils.asFailureOrNull(it) }
                    ?.let { jsonDecoder.json.decodeFromJsonElement(AnimationSerializer, it) }

                // JsonNull is filtered before content, so a JSON null payload stays null instead
                // of becoming the text null.
                val customPayload = jsonObject["custom_payload"]
                    ?.let { MiscUtils.asSuccessOrNull(it) }
                    ?.let { if (it is JsonNull) null else it }
                    ?.content

                // The type string picks the serializer for the layer data, and each one reads the
                // same whole layer object. image and image_cta share one serializer, and quiz uses
                // the generic LayerSerializer. An unknown type such as sticker makes the whole
                // layer null, and so does a null result from the chosen serializer.
                val layerItemData =
                    when (storyLayerTypeName) {
                        "swipe" -> jsonDecoder.json.decodeFromJsonElement(SwipeActionLayerSerializer, jsonObject)
                        "button" -> jsonDecoder.json.decodeFromJsonElement(ButtonLayerSerializer, jsonObject)
                        "text" -> jsonDecoder.json.decodeFromJsonElement(TextLayerSerializer, jsonObject)
                        "emoji" -> jsonDecoder.json.decodeFromJsonElement(EmojiLayerSerializer, jsonObject)
                        "image", "image_cta" -> jsonDecoder.json.decodeFromJsonElement(PeltedorImageLayerSerializer, jsonObject)
                        "poll" -> jsonDecoder.json.decodeFromJsonElement(PeltedorPollLayerSerializer, jsonObject)
                        "countdown" -> jsonDecoder.json.decodeFromJsonElement(CountdownLayerSerializer, jsonObject)
                        "quiz" -> jsonDecoder.json.decodeFromJsonElement(LayerSerializer, jsonObject)
                        "rating" -> jsonDecoder.json.decodeFromJsonElement(RatingLayerSerializer, jsonObject)
                        "product_tag" -> jsonDecoder.json.decodeFromJsonElement(ProductTagLayerSerializer, jsonObject)
                        "product_card" -> jsonDecoder.json.decodeFromJsonElement(PeltedorProductCardLayerSerializer, jsonObject)
                        "product_catalog" -> jsonDecoder.json.decodeFromJsonElement(PeltedorProductListLayerSerializer, jsonObject)
                        "promo_code" -> jsonDecoder.json.decodeFromJsonElement(PromoCodeLayerSerializer, jsonObject)
                        "comment" -> jsonDecoder.json.decodeFromJsonElement(CommentLayerSerializer, jsonObject)
                        "video" -> jsonDecoder.json.decodeFromJsonElement(PeltedorVideoLayerSerializer, jsonObject)
                        "ad" -> jsonDecoder.json.decodeFromJsonElement(AdLayerSerializer, jsonObject)
                        "image_quiz" -> jsonDecoder.json.decodeFromJsonElement(ImageQuizLayerSerializer, jsonObject)
                        else -> null
                    } ?: return null

                // Product data is decoded for every layer type, not only product layers, from the
                // same object. Its failures are not caught.
                val productPayload = jsonDecoder.json.decodeFromJsonElement(ProductLayerItem.Serializer, jsonObject)
                // The value is scaled by 1000 and truncated to a long, so 1.5 becomes 1500 and
                // 2.0009 becomes 2000. Any exception along the way gives null.
                val startTime = try {
                    jsonObject["start_time"]
                        ?.let { MiscUtils.asSuccessOrNull(it) }
                        ?.floatOrNull
                        ?.let { (it * 1000).toLong() }
                } catch (e: Exception) {
                    null
                }
                val endTime =
                    try {
                        // end_time uses the same scaling and fallback as start_time.
                        jsonObject["end_time"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.floatOrNull
                            ?.let { (it * 1000).toLong() }
                    } catch (e: Exception) {
                        null
                    }

                // type keeps the raw name, which is image when the default above applied.
                return StoryLayerItem(
                    type = storyLayerTypeName,
                    x = xCoordinate,
                    y = yCoordinate,
                    width = width,
                    height = height,
                    centerX = centerX,
                    centerY = centerY,
                    rotate = rotate,
                    uid = uid,
                    layerItemData = layerItemData,
                    productPayload = productPayload,
                    startTime = startTime,
                    endTime = endTime,
                    animation = anim,
                    customPayload = customPayload
                )
            }
            // Only pin and star are known. Any other name gives null, and serialize writes nothing
            // for null.
            16 -> {
                return when (decoder.decodeString()) {
                    "pin" -> PinIcon.Pin
                    "star" -> PinIcon.Star
                    else -> null
                }
            }
            // Names must be lowercase snake_case. Anything else, including TOP_LEFT, gives null.
            17 -> {
                return when (decoder.decodeString()) {
                    "top_left" -> Position.TopLeft
                    "top_center" -> Position.TopCenter
                    "top_right" -> Position.TopRight
                    "left" -> Position.Left
                    "center" -> Position.Center
                    "right" -> Position.Right
                    "bottom_left" -> Position.BottomLeft
                    "bottom_center" -> Position.BottomCenter
                    "bottom_right" -> Position.BottomRight
                    else -> null
                }
            }
            // Only keys travel. serialize writes the map's keys as a list, and this branch
            // rebuilds a LinkedHashMap in list order with an empty product list for each key, so
            // product items do not survive a round trip. Duplicate keys collapse to a single entry
            // because associateWith builds a map.
            18 -> {
                val elements =
                    decoder.decodeSerializableValue(ListSerializer(JobCompletionMap))
                return ProductInformationMap(LinkedHashMap(elements.associateWith { _ -> emptyList<STRProductItem>() }))
            }
            // Only fit and fill are known; other names give null.
            19 -> return when (decoder.decodeString()) {
                "fit" -> StorySizing.Fit
                "fill" -> StorySizing.Fill
                else -> null
            }
            // Each alignment name maps to one constant; other names give null.
            20 -> return when (decoder.decodeString()) {
                "start" -> TextAlignment.Start
                "center" -> TextAlignment.Center
                "end" -> TextAlignment.End
                else -> null
            }
            // Kind 21 builds a product layer with many display settings, each with a fixed
            // default. Texts default to English wording, most visibility flags default to true,
            // colours default to black or white, and the variant limit defaults to 4.
            21 -> {
                val jsonDecoder =
                    decoder as? JsonDecoder ?: throw Exception("PeltedorProductLayer Deserialize Exception: No JsonDecoder found")
                val jsonObject = MiscUtils.asFailureOrNull(jsonDecoder.decodeJsonElement())
                    ?: throw Exception("PeltedorProductLayer Deserialize Exception: No jsonObject found")
                // products is decoded as a ProductInformationMap only when the helper accepts its
                // element.
                val productInformation = jsonObject["products"]
                    ?.let { MiscUtils.asValidOrNull(it) }
                    ?.let { jsonDecoder.json.decodeFromJsonElement(ProductInformationMap.serializer(), it) }
                // Settings are read only when there is at least one product. A missing or empty
                // products value leaves this branch without a return, and the method returns null.
                if (productInformation != null && productInformation.products.isNotEmpty()) {
                    val ctaType = jsonObject["cta_t"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let {
                                jsonDecoder.json.decodeFromJsonElement(
                                    CtaType.serializer(),
                                   it
                                )
                            }
                        ?: CtaType.Sheet

                    // Text settings filter JsonNull before content, so a JSON null falls back to
                    // the default wording instead of becoming the text null.
                    val buttonText = jsonObject["p_b_text"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Add to Cart"

                    // Colours decode through Color2's serializer. The purchase button defaults to
                    // a black background with white text.
                    val buttonBgColor = jsonObject["p_b_bg_color"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it) }
                        ?: Color2(Color.BLACK)

                    val buttonTextColor = jsonObject["p_b_text_color"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it) }
                        ?: Color2(Color.WHITE)

                    // A flag is read only from a JSON boolean. Any other value keeps the default
                    // true.
                    val buttonIconVisible = jsonObject["p_b_icon_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: true

                    val buttonIcon = jsonObject["p_b_icon"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "bag"

                    val quantityVisible = jsonObject["p_q_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: true

                    val descriptionVisible = jsonObject["p_d_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: true

                    val salesPriceVisible = jsonObject["p_sp_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: true

                    val priceVisible = jsonObject["p_p_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: true

                    // maxVisible must be an integer. 4 applies when it is absent or not an
                    // integer, for example 4.5.
                    val maxVisible = jsonObject["max_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.intOrNull
                        ?: 4

                    // The section heading defaults to the lowercase word description.
                    val descriptionTitle = jsonObject["p_d_title"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "description"

                    val cartButtonText = jsonObject["s_b_cart_text"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Go to Cart"

                    val backButtonText = jsonObject["s_b_back_text"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Continue with Stories"

                    val successMessage = jsonObject["s_message"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Added to your Cart successfully"

                    // The success icon is shown unless the JSON sets this flag to false.
                    val successIconVisible = jsonObject["s_icon_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: true

                    // The success cart button copies the purchase button's defaults: a black
                    // background with white text.
                    val cartButtonBgColor = jsonObject["s_b_cart_bg_color"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it) }
                        ?: Color2(Color.BLACK)

                    val cartButtonTextColor = jsonObject["s_b_cart_text_color"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it) }
                        ?: Color2(Color.WHITE)

                    val cartButtonIconVisible = jsonObject["s_b_cart_icon_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: true

                    val cartButtonIcon = jsonObject["s_b_cart_icon"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "bag"

                    // The back button defaults to the inverse: black text on a white background.
                    val backButtonTextColor = jsonObject["s_b_back_text_color"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it) }
                        ?: Color2(Color.BLACK)

                    val backButtonBgColor = jsonObject["s_b_back_bg_color"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { jsonDecoder.json.decodeFromJsonElement(Color2.serializer(), it) }
                        ?: Color2(Color.WHITE)

                    val checkoutButtonText = jsonObject["checkout_b_text"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Go to Checkout"

                    val totalText = jsonObject["t_text"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Total"

                    // The wishlist icon is the only visibility flag here that defaults to false.
                    val wishlistVisible = jsonObject["w_v"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.booleanOrNull
                        ?: false

                    val wishlistAddedMessage = jsonObject["w_a_m"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Added to your wishlist successfully"

                    val wishlistRemovedMessage = jsonObject["w_r_m"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "Removed from your wishlist successfully"

                    val wishlistIcon = jsonObject["w_i"]
                            ?.let { MiscUtils.asSuccessOrNull(it) }
                            ?.let { if (it is JsonNull) null else it }
                            ?.content
                        ?: "heart"

                    // Only the products map is taken from productInformation; every other value
                    // comes from the locals above.
                    return ProductLayerItem(
                        products = productInformation.products,
                        ctaType = ctaType,
                        bottomSheetPurchaseButtonText = buttonText,
                        bottomSheetPurchaseButtonBgColor = buttonBgColor,
                        bottomSheetPurchaseButtonTextColor = buttonTextColor,
                        isBottomSheetPurchaseButtonIconVisible = buttonIconVisible,
                        bottomSheetPurchaseButtonIcon = buttonIcon,
                        isBottomSheetQuantityVisible = quantityVisible,
                        isBottomSheetDescriptionVisible = descriptionVisible,
                        isBottomSheetSalesPriceVisible = salesPriceVisible,
                        isBottomSheetPriceVisible = priceVisible,
                        bottomSheetMaxVariantCount = maxVisible,
                        bottomSheetDescriptionTitle = descriptionTitle,
                        successButtonCartText = cartButtonText,
                        successButtonBackText = backButtonText,
                        successMessage = successMessage,
                        isSuccessIconVisible = successIconVisible,
                        successCartButtonBgColor = cartButtonBgColor,
                        successCartButtonTextColor = cartButtonTextColor,
                        isSuccessCartButtonIconVisible = cartButtonIconVisible,
                        successCartButtonIcon = cartButtonIcon,
                        successBackButtonTextColor = backButtonTextColor,
                        successBackButtonBgColor = backButtonBgColor,
                        checkoutButtonText = checkoutButtonText,
                        totalText = totalText,
                        isWishlistIconVisible = wishlistVisible,
                        wishlistRemovedMessage = wishlistRemovedMessage,
                        wishlistAddedMessage = wishlistAddedMessage,
                        wishlistIcon = wishlistIcon,
                    )
                }
            }
            else -> {
                // Any kind above 21 or below 0 decodes a GroupStyleCtaPosition name here, and
                // unknown names give null.
                return when (decoder.decodeString()) {
                    "top" -> GroupStyleCtaPosition.Top
                    "center" -> GroupStyleCtaPosition.Center
                    "bottom" -> GroupStyleCtaPosition.Bottom
                    else -> null
                }
            }
        }
        // Reached only by kind 9 without an object and by kind 21 without products.
        return null
    }

    /**
     * The casts are not checked against kind, so a value of another type throws
     * ClassCastException. Kinds 1, 2, 4, 5, 7, 8 and 18 cast to a non-null type, so for them a
     * null value throws NullPointerException.
     */
    override fun serialize(encoder: Encoder, value: Any?) {
        when (kind) {
            // A null amount is written as none, which deserialize maps back to null.
            0 -> encoder.encodeString((value as AmountInfoDto?)?.modelId ?: "none")
            1 -> encoder.encodeString((value as TextUnit).modelId)
            2 -> encoder.encodeString((value as LayerAlignment).modelId)
            // decode-only types: nothing is written for them
            3 -> {}
            4 -> encoder.encodeString((value as CtaType).modelId)
            // %08x prints the colour int as eight lowercase hex digits with alpha first, writing a
            // negative int as its two's-complement bits. Color.BLACK (-16777216) becomes
            // #ff000000, which Color.parseColor in deserialize reads back to the same int.
            5 -> encoder.encodeString(String.format(Locale.ENGLISH, "#%08x", (value as Color2).modelId))
            6 -> {}
            7 -> encoder.encodeString((value as StoryVideoType).modelId)
            8 -> encoder.encodeInt((value as TooltipPlacement).ordinal)

            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> encoder.encodeString("select")
            15 -> {}
            // For null, the elvis return exits before encodeString, so nothing is written at all.
            // The same holds for kinds 17, 19 and 20 and for the else case.
            16 -> encoder.encodeString((value as PinIcon?)?.modelId ?: return)
            17 -> encoder.encodeString((value as Position?)?.modelId ?: return)
            // Only the map's keys are written, in its iteration order; the product lists are not
            // encoded.
            18 -> encoder.encodeSerializableValue(
                ListSerializer(JobCompletionMap),
                (value as ProductInformationMap).products.keys.toList()
            )
            19 -> encoder.encodeString((value as StorySizing?)?.modelId ?: return)
            20 -> encoder.encodeString((value as TextAlignment?)?.modelId ?: return)
            21 -> {}
            else -> encoder.encodeString((value as GroupStyleCtaPosition?)?.modelId ?: return)
        }
    }
}
