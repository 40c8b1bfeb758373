/*
 * Holds a quiz story layer decoded from JSON: question text, option labels, optional vote counts
 * and correct-answer index, and many theme and color settings. toComponent and
 * toComponentWithIndex build the same StoryQuizComponent from the layer and its enclosing
 * StoryLayerItem. They differ only in the selected option, which is -1 in the first and the
 * caller's index in the second. The two getters choose option colors, falling back on the theme
 * when no explicit color was decoded.
 */
package app.peltedor.model

import android.graphics.Color
import app.peltedor.serializers.ColorPalette
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryQuizComponent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@InternalSerializationApi
@Serializable
internal data class PeltedorQuizLayer(
    @SerialName("theme") val theme: String,
    @SerialName("options_button_radius") val optionsButtonHeight: Float,
    @SerialName("quiz_title") val quizText: String,
    @SerialName("options") val quizOptionTexts: List<String>,
    @SerialName("vote_counts") val quizOptionVoteCounts: List<Int>? = null,
    @SerialName("answer") val quizAnswer: Int? = null,
    @SerialName("view_type") val scale: Int = 2,
    @SerialName("has_title") val hasTitle: Boolean = true,
    @SerialName("quiz_background_color") val quizBgColor: Color2? = null,
    @SerialName("question_color") val quizTextColor: Color2? = null,
    @SerialName("question_background_color") val quizTextBgColor: Color2? = null,
    @SerialName("answer_color") val quizOptionTextColor: Color2? = null,
    @SerialName("answer_background_color") val quizOptionBgColor: Color2? = null,
    @SerialName("answer_border_color") val quizOptionBorderColor: Color2? = null,
    @SerialName("wrong_answer_color") val wrongAnswerColor: Color2? = null,
    @SerialName("right_answer_color") val rightAnswerColor: Color2? = null,
    @SerialName("answer_percent_color") val animatedPercentBarColor: Color2? = null,
    @SerialName("selected_option_border_color") val quizSelectedOptionBorderColor: Color2? = null,
    @SerialName("border_color") val quizBorderColor: Color2? = null,
    @SerialName("is_bold") val isBold: Boolean = true,
    @SerialName("is_italic") val isItalic: Boolean = false,
    @SerialName("answer_is_bold") val optionIsBold: Boolean = false,
    @SerialName("answer_is_italic") val optionIsItalic: Boolean = false,
    @SerialName("is_result") val isResult: Boolean = false,
    @SerialName("answer_percent_visible") val _percentVisible: Boolean? = null,
) : SerializationUtil() {

    override fun toComponent(peltedorLayerItem: StoryLayerItem): StoryComponent {
        // The correct answer is passed as decoded, so it stays null when the JSON has no answer
        // key.
        return StoryQuizComponent(
            id = peltedorLayerItem.id,
            text = quizText,
            options = quizOptionTexts,
            correctOption = quizAnswer,
            selectedOption = -1,
            payload = peltedorLayerItem.rawData
        )
    }

    // Same mapping as toComponent, except that selectedOption is currentOption exactly as the
    // caller gives it.
    override fun toComponentWithIndex(
        peltedorLayerItem: StoryLayerItem,
        currentOption: Int
    ): StoryComponent {
        return StoryQuizComponent(
            id = peltedorLayerItem.id,
            text = quizText,
            options = quizOptionTexts,
            correctOption = quizAnswer,
            selectedOption = currentOption,
            payload = peltedorLayerItem.rawData
        )
    }

    // An explicit answer_background_color always wins. Otherwise the theme must equal "Dark"
    // exactly, in that case, to get palette color COLOR_434343. Any other value, such as "dark" or
    // "Light", gives white.
    internal fun getQuizOptionBgColor(): Color2 {
        return quizOptionBgColor ?: if (theme == "Dark") ColorPalette.COLOR_434343.toColor() else Color2(
            Color.WHITE
        )
    }

    // Follows the same precedence as the background getter: answer_color if present, else white
    // text for theme "Dark" and black for any other theme.
    internal fun getQuizOptionTextColor(): Color2 {
        return quizOptionTextColor
            ?: if (theme == "Dark") Color2(Color.WHITE) else Color2(Color.BLACK)
    }
}
