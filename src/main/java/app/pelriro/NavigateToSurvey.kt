/*
 * Navigation result that carries only the profile the survey starts from.
 */
package app.pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class NavigateToSurvey(
    val profile: ProfileUiModel
) : AddressSelectionResult
