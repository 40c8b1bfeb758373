package app.profile

/** A user action of the profile edit dialog, handled by ProfileEditViewModel.handleIntent. */
interface ProfileEvent
