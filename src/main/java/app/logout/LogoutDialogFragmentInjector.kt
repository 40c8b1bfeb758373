package app.logout

/**
 * The fragment component's injector of [LogoutDialogFragment], the logout dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface LogoutDialogFragmentInjector
