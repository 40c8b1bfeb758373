package app.store.map

/**
 * The fragment component's injector of [LocationPermissionDialogFragment], the location permission dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface LocationPermissionDialogFragmentInjector
