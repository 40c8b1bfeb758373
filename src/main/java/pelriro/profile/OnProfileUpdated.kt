/*
 * Action carrying one non-null profile as a PelriRoAction, for updates.
 */
package pelriro.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class OnProfileUpdated(val profile: ProfileUiModel) : PelriRoAction
