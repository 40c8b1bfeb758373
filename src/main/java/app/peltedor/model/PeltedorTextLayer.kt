/*
 * Describes a text layer whose fields the serialization plugin maps to the snake_case keys named
 * in @SerialName, and turns a layer item into a text StoryComponent.
 */
package app.peltedor.model

import app.net.StrFont
import app.peltedor.serializers.PeltedorTextStyle
import app.peltedor.serializers.TextBackgroundType
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only text has no default, so it is the one key required when decoding. Every other key falls
 * back to the value given here.
 */
@Serializable
data class PeltedorTextLayer(
    @SerialName("text") val text: String,
    @SerialName("line_height") val lineHeight: Float = 0.0f,
    @SerialName("font_size") val fontSize: Float = 0.0f,
    @SerialName("max_line") val lineCount: Int? = null,
    @SerialName("t_color") val textColor: Color2 = Color2(0xFFFFFFFF.toInt()),

    @SerialName("t_align") val textHorizontalAlignment: Int = 0,
    @SerialName("bg_type") val textBackgroundType: TextBackgroundType? = null,
    @SerialName("v_align") val textVerticalAlignment: Int = 0,
    @SerialName("bg_color") val textSpanColor: Color2 = Color2(0),
    @SerialName("font_file_name") val textFontName: String? = null,

    @SerialName("font") val font: StrFont? = null,
    @SerialName("style") val textStyle: PeltedorTextStyle? = null,
): SerializationUtil() {
    /**
     * Builds the component from the layer item's id and customPayload alone; none of this layer's
     * own fields are read.
     */
    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent? {
        return StoryComponent(peltedorLayerItem.id, StoryComponentType.Text, peltedorLayerItem.customPayload)
    }
}
