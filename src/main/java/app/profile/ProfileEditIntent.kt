package app.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

/** What the profile edit dialog sends to its view model. */
internal sealed interface ProfileEditIntent : ProfileEvent {
    /** The dialog opened for this profile (null: a new one) at this list position. */
    data class Init(val profile: ProfileUiModel?, val position: Int?, val isFromCreateProfile: Boolean) : ProfileEditIntent
    data class UpdateName(val name: String) : ProfileEditIntent
    data object OnSaveClicked : ProfileEditIntent
    data object OnDeleteClicked : ProfileEditIntent
    data object OnMaleSelected : ProfileEditIntent
    data object OnFemaleSelected : ProfileEditIntent
}

/** An avatar was picked for the profile. */
data class AvatarSelectedEvent(val avatar: ProfileAvatar) : ProfileEvent

/** An avatar a stylist profile can take: its picture. */
data class ProfileAvatar(val avatarUrl: String)

/** The dialog's intents under the view model's names. */
internal typealias InitEvent = ProfileEditIntent.Init
internal typealias NameChangedEvent = ProfileEditIntent.UpdateName
internal typealias SaveProfileEvent = ProfileEditIntent.OnSaveClicked
internal typealias DeleteProfileEvent = ProfileEditIntent.OnDeleteClicked

/** The save task (0 updates an existing profile, 1 creates one) under the view model's name. */
typealias ProfileSaveTask = ProfileEditAction
