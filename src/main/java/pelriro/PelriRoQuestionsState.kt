package pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/**
 * The stylist questionnaire's state as PelriRoViewModel keeps it: the questions, how many remain,
 * are answered and pending, the current question, the profile and banner, the chosen option and
 * year, and the screen's title.
 */
data class PelriRoViewState(
    val questions: List<PelriRoQuestionUiModel>,
    val remainingCount: Int,
    val profile: ProfileUiModel?,
    val bannerUrl: String?,
    val answeredCount: Int,
    val pendingCount: Int,
    val currentIndex: Int,
    val selectedOptionValue: String?,
    val selectedYear: String?,
    val profileName: String?,
    val toolbarTitle: String,
    /** How many questions the questionnaire has, and the progress bar's end (the question load's handler sets both). */
    val totalQuestionCount: Int = 0,
    val progressMax: Int = 0,
)
