/*
 * Turns a serialized image quiz layer into StoryImageQuizComponent objects. The layer holds image
 * URLs, optional option texts, the answer index, vote counts and colours. Both create methods
 * build the component from the layer item's id and custom payload, the title, displayOptionList
 * and quizAnswer. They differ only in the fifth argument: createComponent passes -1 and
 * createComponentAt passes the caller's index.
 */
package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryImageQuizComponent
import kotlinx.serialization.Serializable

@Serializable
internal data class PeltedorImageQuizLayer(
    val imageUrlList: List<String>,
    val quizTitle: String? = "",
    val optionTextList: List<String>? = null,
    val altTextList: List<String>? = null,
    val quizAnswer: Int? = null,
    val quizOptionVoteCounts: List<Int>? = null,
    val quizBgColor: Color2? = null,
    val quizTitleColor: Color2? = null,
    val quizTitleBgColor: Color2? = null,
    val correctOptionBorderColor: Color2? = null,
    val wrongOptionBorderColor: Color2? = null,
    val pollBarBorderColor: Color2? = null,
    val pollBarSelectionBorderColor: Color2? = null,
    val imageQuizBorderColor: Color2? = null,
    val isBold: Boolean = true,
    val isItalic: Boolean = false,
    val isResult: Boolean = false,
    private val _percentVisible: Boolean? = null
) : SerializationUtil() {

    // Falls back to the image URLs when there are no option texts
    val displayOptionList: List<String> = (if (optionTextList.isNullOrEmpty()) {
        // Computed once at construction, so a null or an empty optionTextList both give the URL
        // list, and later reads never see a changed option list.
        imageUrlList
    } else optionTextList)

    override fun createComponent(peltedorLayerItem: StoryLayerItem): StoryComponent {
        return StoryImageQuizComponent(
            peltedorLayerItem.id,
            quizTitle,
            displayOptionList,
            quizAnswer,
            -1,
            peltedorLayerItem.customPayload
        )
    }

    override fun createComponentAt(peltedorLayerItem: StoryLayerItem, index: Int): StoryComponent {
        return StoryImageQuizComponent(
            peltedorLayerItem.id,
            quizTitle,
            displayOptionList,
            quizAnswer,
            index,
            peltedorLayerItem.customPayload
        )
    }

    /**
     * An explicit flag wins; without one, percentages show only when no answer is set, so
     * quizAnswer = 2 with no flag gives false.
     */
    val percentVisible: Boolean
        get() = _percentVisible ?: (quizAnswer == null)
}
