package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType

/**
 * A story's image (or background): its size and place, picture, colours and the link it opens.
 * Without an [imageSource] it follows from which colour is set.
 */
class StoryImageLayer(
    val sizing: StorySizing? = null,
    val position: Position? = null,
    val contentMode: Int = 1,
    val imageUrl: String? = null,
    val bgColor: Color2? = null,
    val gradientColors: List<Color2>? = null,
    val borderRadius: Float = 0f,
    val outlink: String? = null,
    val isBg: Boolean = false,
    val altText: String? = null,
    val imageSource: ImageSourceType = when {
        bgColor != null -> ImageSourceType.Color
        gradientColors != null -> ImageSourceType.Gradient
        else -> ImageSourceType.ImageUrl
    },
) : SerializationUtil() {
    /** The layer's link, under the name the story's action dispatch reads it by. */
    val actionValue: String? get() = outlink


    /** PeltedorImageLayerSerializer's form: bit n of [seen1] is set when element n was read. */
    constructor(
        seen1: Int, sizing: StorySizing?, position: Position?, contentMode: Int, imageUrl: String?,
        bgColor: Color2?, gradientColors: List<Color2>?, borderRadius: Float, outlink: String?, isBg: Boolean,
        altText: String?, imageSource: ImageSourceType?,
    ) : this(
        sizing, position,
        if (seen1 and (1 shl 2) != 0) contentMode else 1,
        imageUrl, bgColor, gradientColors, borderRadius, outlink, isBg, altText,
        imageSource ?: when {
            bgColor != null -> ImageSourceType.Color
            gradientColors != null -> ImageSourceType.Gradient
            else -> ImageSourceType.ImageUrl
        },
    )

    /*
     * The members the two-button layer view reads (DispatchingFunctionReference's layer builder),
     * fed from what this layer holds: its background is its colour (or first gradient colour); it
     * carries no title colours, so the view falls back to the default (black, readable); its
     * title is its alt text, in the first text size, plain.
     */
    fun backgroundColor(): Color2 = bgColor ?: gradientColors?.firstOrNull() ?: Color2(0)

    val titleColor: Color2? get() = null

    val textColor: Color2? get() = null

    val defaultColor: Color2 get() = Color2(0xFF000000.toInt())

    val title: String? get() = altText

    val textSizeIndex: Int get() = 0

    val titleBold: Boolean get() = false

    val titleItalic: Boolean get() = false

    val buttonBold: Boolean get() = false

    val buttonItalic: Boolean get() = false

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.Image, peltedorLayerItem.customPayload)
}
