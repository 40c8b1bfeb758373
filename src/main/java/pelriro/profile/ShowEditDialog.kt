/*
 * Effect carrying an optional profile and position, plus whether profile creation started it.
 */
package pelriro.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class ShowEditDialog(val profile: ProfileUiModel?, val position: Int?, val isFromCreateProfile : Boolean) : ProfileEffect
