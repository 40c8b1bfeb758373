package app.profile

/**
 * The fragment component's injector of [ProfileEditDialogFragment], the profile edit dialog: the dialog base casts its
 * component to it before giving it its navigator.
 */
interface ProfileEditDialogFragmentInjector
