package app.peltedor.model

import com.fentavio.peltedor.StoryGroupAnimation
import com.fentavio.peltedor.StoryGroupListOrientation
import app.net.StrFont
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import app.peltedor.serializers.PeltedorSerializer
import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

/**
 * PeltedorSerializer, not a plugin-generated serializer, encodes this class. Every property is
 * nullable and defaults to null, so a style can be built from any subset of values.
 */
@Serializable(with = PeltedorStyle.Serializer::class)
internal data class PeltedorStyle(
    val deviceWidth: Float? = null,
    val deviceHeight: Float? = null,
    val previewWidth: Float? = null,
    val previewHeight: Float? = null,
    val barSections: Int? = null,
    val barOrientation: StoryGroupListOrientation? = null,
    val barCoverHorizontalSpace: Float? = null,
    val barCoverVerticalSpace: Float? = null,
    val barBackgroundColor: Int? = null,
    val barMarginTop: Float? = null,
    val barMarginBottom: Float? = null,
    val barMarginStart: Float? = null,
    val barMarginEnd: Float? = null,
    val energizedStyle: EnergizedStyle? = null,
    val coverWidth: Float? = null,
    val coverHeight: Float? = null,
    val coverBackgroundColor: Int? = null,
    val borderRadius: Float? = null,
    val borderWidth: Float? = null,
    val borderSpace: Float? = null,
    val coverTitleSpace: Float? = null,
    val textVisible: Boolean? = null,
    val fontData: StrFont? = null,
    val fontSize: Float? = null,
    val textLineCount: Int? = null,
    val textAlignment: TextAlignment? = null,
    val borderUnseenColors: List<Color2>? = null,
    val borderSeenColors: List<Color2>? = null,
    val textUnseenColor: Int? = null,
    val textSeenColor: Int? = null,
    val pinVisible: Boolean? = null,
    val pinIcon: PinIcon? = null,
    val pinBackgroundColor: Int? = null,
    val pinColor: Int? = null,
    val pinSize: Float? = null,
    val pinRadius: Float? = null,
    val pinPosition: Position? = null,
    val badgeTextSize: Float? = null,
    val badgePosition: Position? = null,
    val animation: StoryGroupAnimation? = null,
    val progressBackgroundColor: Int? = null,
    val progressFillColor: Int? = null,
    val storyTitleIsVisible: Boolean? = null,
    val storyCoverIsVisible: Boolean? = null,
    val storyCloseIsVisible: Boolean? = null,
    val storyHeaderShadowVisible: Boolean? = null,
) {
    // The companion keeps one shared PeltedorSerializer instance and a descriptor named
    // "PeltedorStyle", so callers can reuse them without building new ones.
    object Serializer : KindSerializer<PeltedorStyle>(3)

    /** The screen the style was designed on and the bar's size on it, as the feed's sizing reads them. */
    val canvasWidth: Float? get() = deviceWidth
    val canvasHeight: Float? get() = deviceHeight
    val width: Float? get() = previewWidth
    val height: Float? get() = previewHeight

    companion object {
        val styleSerializer = PeltedorSerializer(3)
        val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PeltedorStyle", PrimitiveKind.STRING)
    }
}
