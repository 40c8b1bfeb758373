/*
 * Formats a picked date and sends it with the loan bank as OnBirthDateSelected, first setting the
 * flag the dismiss listener reads to skip its error.
 */
package app.checkout6

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthDatePickerListener(
    private val loanBank: LoanBankUiModel,
    private val dateSetFlag: Ref.BooleanRef,
    private val viewModel: CheckoutFragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        dateSetFlag.element = true
        val headersUrlBinding = Calendar.getInstance()
        // Calendar months count from zero, as DatePicker gives them: 1990, 4, 7 formats as
        // 07.05.1990.
        headersUrlBinding[year, month] = day
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        val formattedDate = dateFormatter.format(headersUrlBinding.time)
        viewModel.checkoutViewModel.onAction(
            OnBirthDateSelected(
                formattedDate,
                loanBank
            )
        )
    }
}
