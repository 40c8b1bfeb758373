package feature.notifications

/**
 * The fragment component's injector of [NotificationsDialogFragment], the notifications dialog: the dialog base casts its
 * component to it before giving it its navigator.
 */
interface NotificationsDialogFragmentInjector
