package actions

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/** Told which profile row of the stylist's profile list was tapped. */
fun interface ProfileActionHandler {
    fun onProfileClicked(profile: ProfileUiModel)
}
