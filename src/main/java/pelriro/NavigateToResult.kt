/*
 * One-shot effect carrying the profile and banner URL; events maps it to NavigateToResults.
 */
package pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class NavigateToResult(
    val profile: ProfileUiModel,
    val bannerUrl: String
) : Effect
