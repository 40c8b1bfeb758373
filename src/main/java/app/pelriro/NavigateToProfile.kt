/*
 * Navigation result that carries only the profile to open with.
 */
package app.pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class NavigateToProfile(
    val profile: ProfileUiModel
) : AddressSelectionResult
