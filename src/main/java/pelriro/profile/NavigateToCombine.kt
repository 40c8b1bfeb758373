/*
 * Effect carrying an optional profile and a banner URL for navigating onward.
 */
package pelriro.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class NavigateToCombine(
    val profile: ProfileUiModel?,
    val bannerUrl: String
) : ProfileEffect
