package app.action

/** A user action on the order return screen, handed to OrderReturnViewModel.handleAction. */
interface OrderReturnIntent
