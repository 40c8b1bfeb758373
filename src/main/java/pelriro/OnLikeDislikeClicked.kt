/*
 * Toggle event where isLike chooses like or dislike for one option of the question at
 * questionIndex.
 */
package pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel

data class OnLikeDislikeClicked(
    val option: BaseQuestionOptionUiModel,
    val questionIndex: Int,
    val isLike: Boolean
) : UiEvent
