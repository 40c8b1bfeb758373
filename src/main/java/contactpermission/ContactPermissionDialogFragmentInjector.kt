package contactpermission

/**
 * The fragment component's injector of [ContactPermissionDialogFragment], the contact permission dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface ContactPermissionDialogFragmentInjector
