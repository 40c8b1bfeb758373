package ui.error

/**
 * The fragment component's injector of [GeneralErrorDialogFragment]: the dialog base casts its
 * component to it before setting the dialog's strings and session store.
 */
interface GeneralErrorDialogFragmentInjector
