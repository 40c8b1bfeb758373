package cancelorder

import android.view.View
import app.checkout.address.ActionDispatcher
import app.checkout.userinfo.HeaderActionLambda
import app.codec2.BaseEncoder
import app.coroutines.internal.LambdaBase
import app.file.IllegalBranchException
import app.sorting.SelectionBottomSheetFragment
import app.util.throwOnFailure
import com.lcw.feature.component.selection.model.SelectionUiModel
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * collectSwitch picks the branch in invokeSuspend: 0 renders the view state, 1 applies the
 * selected reason, and any other value opens the reason picker.
 */
internal class CancelReasonCollector2(
    private val collectSwitch: Int,
    continuation: Continuation<Unit>?,
    private val fragment: CancelReasonDialogFragment
) : LambdaBase(2, continuation), Function2<Any?, Continuation<Unit>?, Any?> {

    private var collectedInput: Any? = null

    /**
     * Each emission gets a fresh instance that carries the same switch and fragment, so
     * collectedInput is never shared between calls.
     */
    override fun create(collectedInput: Any?, continuation: Continuation<*>): Continuation<*> {
        val instance = CancelReasonCollector2(collectSwitch, continuation as Continuation<Unit>?, fragment)
        instance.collectedInput = collectedInput
        return instance
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        // The work runs synchronously and invoke always returns Unit, so the caller never sees a
        // suspension.
        val collector = create(p1, p2 as Continuation<*>) as CancelReasonCollector2
        collector.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any {
        // A failed resume result is rethrown here, before any view is touched.
        result.throwOnFailure()
        when (collectSwitch) {
            0 -> {
                val data = collectedInput as CancelOrderReasonViewState
                val binding = fragment.binding
                binding.header.updateHeader(
                    title = data.cancelOrderReasonTitle,
                    onBackClicked = HeaderActionLambda(fragment, 7)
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
                // A null reason or a null flag counts as false, so the description field stays
                // hidden.
                binding.etReasonForCancel.visibility = if (BaseEncoder.unboxOrFalse(data.reason?.isClientReasonDescriptionActive)) View.VISIBLE else View.GONE
                // Text already typed is checked again, so switching reason can enable or disable
                // the button without a new keystroke.
                CancelReasonDialogFragment.updateConfirmButton(
                    fragment,
                    data.reason,
                    fragment.binding.etReasonForCancel.text.toString()
                )
            }
            else -> {
                // A null input throws rather than showing an empty sheet.
                val optionsData = collectedInput as CardPointInfoSerializer? ?: throw IllegalBranchException(0)
                val uiModel = SelectionUiModel(
                    title = optionsData.title,
                    apply = optionsData.apply,
                    cancel = optionsData.cancel,
                    selectedKey = optionsData.selectedKey,
                    selectionList = optionsData.selectionList
                )
                val sheet = SelectionBottomSheetFragment.newSelectionSheet(uiModel)
                sheet.listener = ActionDispatcher(fragment, 13)
                sheet.show(fragment.childFragmentManager, "SelectionBottomSheetFragment")
            }
        }
        return Unit
    }
}
