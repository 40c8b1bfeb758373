package app.activation

/**
 * The fragment component's injector of [OtpFragment], the activation code dialog: the dialog base casts its
 * component to it before setting its strings.
 */
interface OtpFragmentInjector
