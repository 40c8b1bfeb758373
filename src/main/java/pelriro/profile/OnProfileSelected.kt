/*
 * Action carrying one non-null profile, dispatched as a PelriRoAction.
 */
package pelriro.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class OnProfileSelected(val profile: ProfileUiModel) : PelriRoAction
