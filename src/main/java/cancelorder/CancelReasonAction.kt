package cancelorder

/** A user action of the cancel-reason dialog, handled by CancelReasonViewModel.handleAction. */
interface CancelReasonAction {
    /** The dialog opened: list the reasons. */
    data object Load : CancelReasonAction
}
