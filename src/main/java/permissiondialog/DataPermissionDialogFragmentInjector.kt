package permissiondialog

/**
 * The fragment component's injector of [DataPermissionDialogFragment], the data permission dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface DataPermissionDialogFragmentInjector
