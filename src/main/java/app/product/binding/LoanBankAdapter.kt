/*
 * Renders the loan bank selection list, one row per LoanBankUiModel. Each row shows bank info and
 * a form for an identity number, a phone number and a birth date. Rows are diffed through
 * DiffCallback. Clicks and date taps are reported through bankSelectionCallBack and the scope
 * lambda. selectedPosition lets the adapter refresh both the previously and the newly clicked
 * rows. A row's expanded look comes from model.isExpanded, so a row opens only when the caller
 * submits a list with that flag set.
 */
package app.product.binding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.checkout.address.SwitchLambda
import app.validation.ValidationModel
import app.validation.TextFieldValidator
import checkout.callback.BankSelectionCallback
import app.diff2.DiffCallback
import app.ui.ViewTextUtils
import textunit.LayoutInflaterUtils
import app.text.spans.SpanUtils
import util.range.DiffCallbackDispatcher
import app.weltenix.FactoryDispatcher
import app.view.binding.ProductDetailBinding as ItemBankSelectionBinding
import ui.util.setDebouncedClickListener

class LoanBankAdapter(
    private val scope: (LoanBankUiModel) -> Unit,
    val bankSelectionCallBack: BankSelectionCallback,
    private val tcNoValidator: TextFieldValidator,
) : ListAdapter<LoanBankUiModel, RecyclerView.ViewHolder>(
        DiffCallback(
            DiffCallbackDispatcher(7),
            DiffCallbackDispatcher(8),
        ),
    ) {
    /**
     * Starts at NO_POSITION, meaning no row has been clicked yet, so the first click refreshes
     * only the clicked row.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /** The row's callback, under the name the merged row actions (SwitchLambda kind 14) read it by. */
    val listener: BankSelectionCallback get() = bankSelectionCallBack

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder returns only LcwViewHolder.
        val lcwViewHolder = holder as LcwViewHolder
        val model = getItem(position) as LoanBankUiModel
        // This value is captured at bind time and read later by the click listener, not
        // re-evaluated at click time.
        val isSelected = position == selectedPosition
        val phone = model.phoneValue
        val expanded = model.isExpanded
        val binding = lcwViewHolder.binding

        val ivBankLogo = binding.ivBankLogo as AppCompatImageView
        val clLoanBank = binding.clLoanBank as LcwConstraintLayout
        val tvLoadCreditDetailSub = binding.tvLoanCreditDetail as LcwTextView
        val tvBirthDateError = binding.tvBirthDateError as LcwTextView
        val etTcNo = binding.etTcNo as LcwValidateEditText
        val etPhone = binding.etPhone as LcwPhoneEditText
        val etBirthDate = binding.etBirthDate as LcwEditText

        ivBankLogo.setImageResource(model.logo)
        binding.ivBankLogo.contentDescription = model.logoDescription
        binding.tvBankInfo.text = model.tvBankInfo

        etTcNo.configure(
            labelHint = model.tcNoHint,
            text = model.tcNoValue,
            maxLength = 11,
            inputController =
                SwitchLambda(
                    14,
                    lcwViewHolder.adapter,
                    model,
                ),
            inputValidator = lcwViewHolder.adapter.tcNoValidator,
        )

        // Places the cursor after restored text. For example, a stored value of "12345" puts it at
        // 5. Empty values skip the call.
        if (model.tcNoValue.isNotEmpty()) {
            etTcNo.setSelection(model.tcNoValue.length)
        }

        ViewTextUtils.bindText(binding.tvTcNo, model.tvTcNo)
        ViewTextUtils.bindText(binding.tvPhone, model.tvPhone)
        ViewTextUtils.bindText(binding.tvBirthday, model.tvBirthday)
        etBirthDate.hint = model.tvBirthdayHint
        ViewTextUtils.bindText(etBirthDate, model.birthDateValue)
        etBirthDate.setDebouncedClickListener(600L) {
            lcwViewHolder.adapter.bankSelectionCallBack.onDateClicked(model)
        }

        etPhone.setup(
            areaCode = model.areaCode,
            errorLabel = model.hintPattern,
            rules =
                ValidationModel(
                    args = model.regex,
                    errorMessageResId = model.phoneRequiredError,
                    lengthErrorResId = model.maxLengthError,
                    patternMismatchResId = model.regexError,
                ),
        )

        // INVISIBLE rather than GONE keeps the error's space reserved, so the row does not change
        // height when the birth date becomes invalid.
        tvBirthDateError.visibility = if (model.isBirthDateValid) View.INVISIBLE else View.VISIBLE
        ViewTextUtils.bindText(tvBirthDateError, model.birthDayError)
        // Only a non-empty stored number is written into the phone field.
        if (phone.isNotEmpty()) {
            etPhone.setPhoneNumber(phone)
        }

        etPhone.setFocusChangeListener { _, _ ->
        }

        SpanUtils.applyPartSpans(
            tvLoadCreditDetailSub,
            SpannableTextUiModel2(
                model.tvLoanCreditDetail,
                listOf(
                    SpannablePartTextUiModel(
                        model.tvLoanCreditDetailSub,
                        R.color.lcwNewBlack,
                        FactoryDispatcher(this, 12),
                        bold = true,
                    ),
                ),
            ),
        )

        // The single isExpanded flag drives the highlight, the radio button, the credit detail and
        // the form section together, so they cannot disagree.
        clLoanBank.isSelected = expanded
        binding.rbBankSelect.isChecked = expanded
        tvLoadCreditDetailSub.visibility = if (expanded) View.VISIBLE else View.GONE
        lcwViewHolder.binding.clBankSelection.visibility = if (expanded) View.VISIBLE else View.GONE

        clLoanBank.setDebouncedClickListener(600L) {
            val previousSelected = selectedPosition
            // adapterPosition is read at click time, so it reflects the row's current place even
            // if items moved after binding.
            selectedPosition = lcwViewHolder.adapterPosition
            if (previousSelected != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousSelected)
            }

            notifyItemChanged(selectedPosition)

            // A row bound as selected still refreshes on click but triggers neither callback. For
            // example, with selectedPosition 2, a click on row 2 only rebinds it, while a click on
            // row 4 rebinds rows 2 and 4 and reports row 4's model.
            if (!isSelected) {
                lcwViewHolder.adapter.bankSelectionCallBack.onBankSelected(model)
                lcwViewHolder.adapter.scope.invoke(model)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemLoanBankSelectionBinding =
            ItemBankSelectionBinding.bind(
                LayoutInflaterUtils.inflate(parent, R.layout.item_bank_selection, parent, false),
            )
        // The holder keeps this adapter so bound rows can reach tcNoValidator and the callbacks.
        return LcwViewHolder(this, itemLoanBankSelectionBinding)
    }
}
