/*
 * Single-choice pick; the handler applies it to the current question, not questionIndex.
 */
package pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel

data class OnSingleOptionSelected(
    val option: BaseQuestionOptionUiModel,
    val questionIndex: Int

) : UiEvent
