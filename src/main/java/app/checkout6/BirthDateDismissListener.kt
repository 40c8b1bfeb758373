/*
 * Raises a birth-date error when the picker dialog closes with no date picked and none already
 * stored for the loan bank.
 */
package app.checkout6

import android.content.DialogInterface
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import kotlin.jvm.internal.Ref

class BirthDateDismissListener(
    private val loanBank: LoanBankUiModel,
    private val dateSetFlag: Ref.BooleanRef,
    private val viewModel: CheckoutFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Either an earlier pick in this dialog or a stored value suppresses the error.
        if (!dateSetFlag.element && loanBank.birthDateValue.isEmpty()) {
            viewModel.checkoutViewModel.onAction(
                OnShowBirthDateError(
                    loanBank
                )
            )
        }
    }
}
