package cancelorder

/**
 * The dialog's two buttons: [kind] 0 confirms the chosen reason (its id and the description typed
 * go to onReasonSelected) and closes; any other kind only closes. With no reason chosen, confirm
 * does nothing.
 */
internal class DiffItemCallback(
    private val fragment: CancelReasonDialogFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val reason = fragment.viewModel.selectedReasonState.value.reason ?: return
            fragment.onReasonSelected?.invoke(reason.reasonId, fragment.binding.etReasonForCancel.text.toString())
        }
        fragment.dismiss()
    }
}
