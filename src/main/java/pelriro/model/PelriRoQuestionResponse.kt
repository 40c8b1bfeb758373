/*
 * Holds one question as the network layer decodes it, with its text, images, selection flags,
 * option list and count fields. Every field has a default, so a payload lacking any key still
 * decodes. Most fields fall back to null, while isNextButton and isSelected fall back to false.
 */
package pelriro.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class PelriRoQuestionResponse(
    val id: Long? = null,
    val questionImg: String? = null,
    val question: String? = null,
    val dislikedImage: String? = null,
    val likedImage: String? = null,
    val selectedRow: String? = null,
    val buttonEnable: Boolean? = null,
    val isImage: Boolean? = null,
    val isAnswered: Boolean? = null,
    val isNextButton: Boolean = false,
    val isSelected: Boolean = false,
    val birthYear: Int? = null,
    val questionId: Long? = null,
    val hash: String? = null,
    val title: String? = null,
    val questionTypeId: Long? = null,
    val minSelectionCount: Int? = null,
    /** The question's options, as PreCheckoutUiMapper.mapQuestion reads them. */
    val pref: List<BaseQuestionOption>? = null,
    val banners: String? = null,
    val stylePageHeaderBanner: String? = null,
    val icon: String? = null,
    val remainingCount: Int? = null,
) : BaseResponse()
