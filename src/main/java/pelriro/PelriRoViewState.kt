/*
 * Holds the whole render state of the stylist screen as one immutable snapshot. The view model
 * replaces it through copy, and the fragment redraws from it.
 */
package pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.QuestionsUiModel

data class ViewState(
    val questions: List<QuestionsUiModel>,
    val remainingQuestionCount: Int,
    val bannerUrl: String?,
    val profile: ProfileUiModel?,
    val progressFilled: Int,
    val progressEmpty: Int,
    val currentScrollPosition: Int,
    val showFinishButton: Boolean = false,
    val gender: String?,
    val birthyear: String?,
    val profileName: String?,
    val toolbarTitle: String?,
)
