package app.dialog3

/**
 * The fragment component's injector of [UnsavedInfoDialogFragment]: the dialog base casts its
 * component to it before setting the dialog's strings.
 */
interface UnsavedInfoDialogFragmentInjector
