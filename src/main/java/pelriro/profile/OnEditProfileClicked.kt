package pelriro.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/**
 * Both fields are nullable, so handlers must cope with a missing profile or position.
 */
data class OnEditProfileClicked(
    val profile: ProfileUiModel?,
    val position: Int?,
) : PelriRoAction {
    /** The profile under the name the view model reads it by. */
    val profileUiModel: ProfileUiModel?
        get() = profile
}
