package app.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/**
 * A one-off effect of the profile edit dialog: ProfileEditViewModel sends it and
 * ProfileEditFlowCollector shows it.
 */
interface ProfileEditEvent {
    /** The saved profile, handed back with its list position (null for a new one). */
    data class ReturnCreatedProfileEffect(val profile: ProfileUiModel, val position: Int?) : ProfileEditEvent

    /** The server's message for a failed save, shown under the name field. */
    data class ShowCreateErrorEffect(val message: String) : ProfileEditEvent

    /** The profile's deletion asked for; the dialog reports it and closes. */
    data object ProfileDeleteRequested : ProfileEditEvent

    /** Save was tapped with an empty name. */
    data object ProfileNameEmpty : ProfileEditEvent
}
