package app.barcode

/**
 * The fragment component's injector of [CameraPermissionDialog], the camera permission dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface CameraPermissionDialogInjector
