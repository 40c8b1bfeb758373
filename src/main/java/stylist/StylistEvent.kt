package stylist

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/** What the stylist result screen is told once the products for [profile] are known. */
sealed class StylistEvent {
    abstract val profile: ProfileUiModel
}

/** No product fits the profile. */
data class NoRelevantProducts(override val profile: ProfileUiModel) : StylistEvent()

/** Products fit the profile; [title] is the screen's current title. */
data class ShowRelevantProducts(override val profile: ProfileUiModel, val title: String) : StylistEvent()
