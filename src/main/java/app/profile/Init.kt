/*
 * Profile event carrying an optional profile, an optional position and a create-profile flag.
 */
package app.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

internal data class Init(
   val profile: ProfileUiModel?,
   val position: Int?,
   val isFromCreateProfile: Boolean
) : ProfileEvent
