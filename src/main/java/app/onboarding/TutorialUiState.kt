package app.onboarding

import com.lcw.feature.precheckout.domain.model.tutorial.TutorialStepUiModel

/** The tutorial's button texts and its steps, one pager page each. */
data class TutorialUiState(
    @JvmField val signIn: String,
    @JvmField val signUp: String,
    @JvmField val startShopping: String,
    @JvmField val tutorials: List<TutorialStepUiModel>,
)
