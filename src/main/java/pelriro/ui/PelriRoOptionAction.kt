/*
 * Adapts the nested option list's two-argument callbacks onto the question adapter. Action type 0
 * reports a choice with true, 1 with false, and any other value clears the option.
 */
package pelriro.ui

import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel

class PelriRoOptionAction(
    private val adapter: PelriRoQuestionAdapter2,
    private val actionType: Int
) : (BaseQuestionOptionUiModel, Int) -> Unit {
    override fun invoke(opt: BaseQuestionOptionUiModel, index: Int) {
        when (actionType) {
            0 -> adapter.onOptionChosen(opt, index, true)
            1 -> adapter.onOptionChosen(opt, index, false)
            else -> adapter.onOptionCleared(opt, index)
        }
    }
}
