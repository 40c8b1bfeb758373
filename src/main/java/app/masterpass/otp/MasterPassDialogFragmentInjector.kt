package app.masterpass.otp

/**
 * The fragment component's injector of MasterPassDialogFragment (index 0 of [BaseDialogFragment]):
 * the dialog base casts its component to it before giving the dialog its navigator.
 */
interface MasterPassDialogFragmentInjector
