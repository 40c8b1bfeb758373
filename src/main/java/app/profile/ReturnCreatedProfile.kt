/*
 * Edit event carrying a non-null created profile and an optional position.
 */
package app.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

internal data class ReturnCreatedProfile(
   val profile: ProfileUiModel,
   val position: Int?
) : ProfileEditEvent
