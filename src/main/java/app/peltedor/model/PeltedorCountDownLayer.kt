/*
 * Describes a serializable countdown layer with its title, theme, end time, optional notification
 * and outlink, and optional colors. It turns into a Countdown StoryComponent through
 * toStoryComponent, and two computed properties pick its background and countdown font colors from
 * the theme.
 */
package app.peltedor.model

import app.peltedor.serializers.ColorPalette
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.Serializable

@Serializable
data class PeltedorCountDownLayer(
    val title: String,
    val theme: String,
    val end: Long,
    val notificationEnd: Long? = 0,
    val notificationMessage: String? = null,
    val outlink: String? = null,
    val sdkScale: Float = 0f,
    val hasTitle: Boolean = true,
    val countDownTextFontColor: Color2? = null,
    val backgroundColor: Color2? = null,
    val textColor: Color2? = null,
    val toastBackgroundColor: Color2? = null,
    val countDownBorderColor: Color2? = null,
    val isBold: Boolean = true,
    val isItalic: Boolean = false
) : SerializationUtil() {
    /**
     * Only the passed layer item's id and customPayload go into the component; none of this
     * layer's own fields are used here.
     */
    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.Countdown, peltedorLayerItem.customPayload)

    /**
     * Depends only on theme, never on backgroundColor. Only an exact, case-sensitive "Dark"
     * selects COLOR_141414, so "dark" or an empty theme gets Color2(-1).
     */
    val getBackgroundColor: Color2
        get() = when (theme) {
            "Dark" -> ColorPalette.COLOR_141414.toColor()
            else -> Color2(-1)
        }

    /**
     * A set countDownTextFontColor always wins. When it is null, theme "Dark" gives Color2(-1) and
     * any other theme gives COLOR_262626.
     */
    val getCountDownFontColor: Color2
        get() = countDownTextFontColor ?: when (theme) {
            "Dark" -> Color2(-1)
            else -> ColorPalette.COLOR_262626.toColor()
        }
}
