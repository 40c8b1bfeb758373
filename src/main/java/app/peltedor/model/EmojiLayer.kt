/*
 * Holds the settings of an emoji layer in a story and builds StoryEmojiComponent objects from them
 * through the two SerializationUtil overrides. getTheme drives the colour logic: it uses the
 * stored theme if there is one, otherwise it infers the theme from backgroundColor. The colour
 * getters pick their fallbacks from getTheme's result. equals, hashCode and toString cover all
 * nine constructor properties.
 */
package app.peltedor.model

import android.graphics.Color
import app.peltedor.serializers.ColorPalette
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryEmojiComponent
import kotlinx.serialization.Serializable

@Serializable
public class EmojiLayer(
    public val emojiCodes: List<String>,
    private val theme: String? = null,
    public val backgroundColor: Color2? = null,
    private val impressionTextColor: Color2? = null,
    private val selectedBgColor: Color2? = null,
    public val borderColor: Color2? = null,
    public val emojiClickNumbers: Map<String, Int>? = null,
    public val isResult: Boolean = false,
    public val percentVisible: Boolean = true) : SerializationUtil() {

    /**
     * Returns the explicit colour when set. Otherwise it returns black only when getTheme() is
     * exactly "Dark" and white for any other string, so a theme of "dark" falls back to white.
     */
    public fun getSelectedBgColor(): Color2 {
        return this.selectedBgColor ?: if (getTheme().equals("Dark")) {
            Color2(Color.BLACK)
        } else {
            Color2(Color.WHITE)
        }
    }

    /**
     * Mirrors getSelectedBgColor with the fallbacks swapped, giving white text on "Dark" and black
     * otherwise. An explicit impressionTextColor always wins.
     */
    public fun getImpressionTextColor(): Color2 {
        return this.impressionTextColor ?: if (getTheme().equals("Dark")) {
            Color2(Color.WHITE)
        } else {
            Color2(Color.BLACK)
        }
    }

    /**
     * Ignores every stored colour and depends only on the theme name.
     */
    public fun getThemeDefaultColor(): Color2 {
        return if (getTheme().equals("Dark")) {
            ColorPalette.COLOR_212121
        } else {
            ColorPalette.COLOR_F7F7F7
        }.color
    }

    /**
     * Resolution order is the stored theme as given, then "Light" when there is no background
     * colour, then a check of the background's low 24 bits.
     */
    public fun getTheme(): String {
        val backgroundColor: Color2? = this.backgroundColor
        var hexString: String? = this.theme
        if (hexString != null) {
            return hexString
        }
        return if (backgroundColor == null) {
            "Light"
        } else {
            // Masking with 0xffffff drops the top byte. A value of 0xFFFFFFFF formats as "#FFFFFF"
            // and gives "Light", while 0xFF000000 formats as "#000000" and gives "Dark". Every
            // colour except pure white counts as dark.
            hexString = String.format("#%06X", backgroundColor.value and 0xffffff)
            // %X emits uppercase digits, so the case-sensitive comparison still matches.
            if (hexString.equals("#FFFFFF", false)) {
                return "Light"
            }
            "Dark"
        }
    }

    /**
     * Passes -1 where createComponentAt passes the caller's index. Otherwise both build the same
     * component from the item's id and payload and this layer's emojiCodes.
     */
    public override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent {
        val id: String = peltedorLayerItem.id
        val payload: String? = peltedorLayerItem.payload
        return StoryEmojiComponent(id, emojiCodes, -1, payload)
    }

    public override fun createComponentAt(
            peltedorLayerItem: StoryLayerItem, index: Int): StoryComponent {
        return StoryEmojiComponent(peltedorLayerItem.id, emojiCodes, index, peltedorLayerItem.payload)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is EmojiLayer) {
            val that = other as EmojiLayer
            if (!emojiCodes.equals(that.emojiCodes)) {
                return false
            }
            if (!theme.equals(that.theme)) {
                return false
            }
            if (backgroundColor != that.backgroundColor) {
                return false
            }
            if (impressionTextColor != that.impressionTextColor) {
                return false
            }
            if (selectedBgColor != that.selectedBgColor) {
                return false
            }
            if (borderColor != that.borderColor) {
                return false
            }
            if (emojiClickNumbers != that.emojiClickNumbers) {
                return false
            }
            return if (isResult != that.isResult) false else percentVisible == that.percentVisible
        }
        return false
    }

    /**
     * Mixes the same nine properties as equals, multiplying by 31 at each step; a null contributes
     * 0 and each colour is hashed through its value.
     */
    public override fun hashCode(): Int {
        var result: Int = emojiCodes.hashCode()
        result = 31 * result + if (theme != null) theme.hashCode() else 0
        result = 31 * result + if (backgroundColor != null) backgroundColor.value.hashCode() else 0
        result = 31 * result + if (impressionTextColor != null) impressionTextColor.value.hashCode() else 0
        result = 31 * result + if (selectedBgColor != null) selectedBgColor.value.hashCode() else 0
        result = 31 * result + if (borderColor != null) borderColor.value.hashCode() else 0
        result = 31 * result + if (emojiClickNumbers != null) emojiClickNumbers.hashCode() else 0
        result = 31 * result + if (isResult) 1 else 0
        return 31 * result + if (percentVisible) 1 else 0
    }

    public override fun toString(): String {
        return "PeltedorEmojiLayer(emojiCodes=" + emojiCodes + ", theme=" + theme + ", backgroundColor=" + backgroundColor + ", impressionTextColor=" + impressionTextColor + ", selectedBgColor=" + selectedBgColor + ", borderColor=" + borderColor + ", emojiClickNumbers=" + emojiClickNumbers + ", isResult=" + isResult + ", percentVisible=" + percentVisible + ')'
    }
}
