package app.home

/**
 * The fragment component's injector of [ForceUpdateDialogFragment], the force-update dialog: the dialog base casts its
 * component to it before giving it its navigator.
 */
interface ForceUpdateDialogFragmentInjector
