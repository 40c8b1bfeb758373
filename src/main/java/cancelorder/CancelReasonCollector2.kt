/*
 * Applies the cancel-reason dialog's streams to its views, as a coroutine lambda whose
 * collectSwitch picks the job. Case 0 fills the fixed texts, case 1 shows the chosen reason and
 * rechecks the confirm button, and any other value opens a bottom-sheet picker. invoke runs each
 * received value on a fresh copy made by create.
 */
package cancelorder

import android.view.View
import app.codec2.BaseEncoder
import app.coroutines.internal.LambdaBase
import app.file.IllegalBranchException
import app.sorting.SelectionBottomSheetFragment
import com.lcw.feature.component.selection.model.SelectionUiModel
import com.lcw.feature.view.header.HeaderComponentView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * collectSwitch and fragment are copied into every instance create makes; the 2 passed to
 * LambdaBase matches the two parameters of invoke.
 */
internal class CancelReasonCollector2(
    private val collectSwitch: Int,
    continuation: Continuation<Unit>?,
    private val fragment: CancelReasonDialogFragment
) : LambdaBase(2, continuation as Continuation<Any?>?), Function2<Any?, Continuation<Unit>?, Any?> {

    /**
     * The value being handled; only create sets it, on the new instance.
     */
    private var collectedInput: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(collectedInput: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val instance = CancelReasonCollector2(collectSwitch, continuation as Continuation<Unit>?, fragment)
        instance.collectedInput = collectedInput
        return instance as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>?): Any {
        // A new instance per value keeps collectedInput from being shared between values that
        // reach the same collector.
        val collector = create(p1, p2 as Continuation<*>) as CancelReasonCollector2
        // The body has no suspension points, so it runs to the end here and its return value is
        // not used.
        collector.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        // Rethrows a failure passed in on resumption; invoke always passes success.
        result.getOrThrow()
        when (collectSwitch) {
            0 -> {
                val data = collectedInput as CancelOrderReasonViewState
                val binding = fragment.binding
                binding.header.updateHeader(
                    title = data.cancelOrderReasonTitle,
                    onBackClicked = { fragment.dismiss() }
                )
                binding.etReasonForCancel.setHint(data.pleaseCancelOrderReason)
                binding.selectionReason.configure(data.reasonForCancel, "", data.selectReasonForCancellation, null)
                binding.btnContinue.setText(data.keepGoing)
                binding.btnCancel.setText(data.cancel)
            }
            1 -> {
                val data = collectedInput as AddressListEvent
                val binding = fragment.binding
                binding.selectionReason.setSelectedItem(data.reason?.reasonDescription)
                // The free-text field shows only when this check is true for the chosen reason;
                // with no reason chosen it is given null.
                binding.etReasonForCancel.visibility = if (BaseEncoder.unboxOrFalse(data.reason?.isClientReasonDescriptionActive)) View.VISIBLE else View.GONE
                // Rechecked because a new reason can change whether the text already typed is
                // enough: 3 characters pass for a reason without a description, but not for one
                // that needs 5.
                CancelReasonDialogFragment.updateConfirmButton(
                    fragment,
                    data.reason,
                    fragment.binding.etReasonForCancel.text.toString()
                )
            }
            else -> {
                // A null options model throws IllegalBranchException.
                val optionsData = collectedInput as CardPointInfoSerializer? ?: throw IllegalBranchException(0)
                val uiModel = SelectionUiModel(
                    title = optionsData.title,
                    apply = optionsData.apply,
                    cancel = optionsData.cancel,
                    selectedKey = optionsData.selectedKey,
                    selectionList = optionsData.selectionList
                )
                val sheet = SelectionBottomSheetFragment.newInstance(uiModel)
                // The picked reason goes to the view model by its name and key.
                sheet.listener = { fragment.viewModel.handleAction(OnSelectReason(it.selectionValue, it.selectionKey)) }
                sheet.show(fragment.childFragmentManager, "SelectionBottomSheetFragment")
            }
        }
        return Unit
    }
}

/** The dialog's header: its title, and a back button that runs [onBackClicked]. */
internal fun HeaderComponentView.updateHeader(title: String, onBackClicked: () -> Unit) =
    setHeaderContent(title, onBackClicked)
