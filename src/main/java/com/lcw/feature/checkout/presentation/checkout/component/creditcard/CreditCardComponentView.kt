/*
 * Hosts the checkout's credit card form: holder name, card number, expiry month and year spinners,
 * CVV and an installment list. bind fills labels, validation rules and listeners from a
 * CreditCardUiModel, and it clears typed entries only when a model with a new id arrives.
 * setInstallmentsToAdapter then feeds the installment options to the adapter that bind created.
 * Tapping an installment runs submitPayment, which validates every field. It then either collapses
 * the form and passes the card data to the presenter's bind, or sends the joined error messages to
 * the presenter's showError. Tapping the title row reopens a collapsed form.
 */
package com.lcw.feature.checkout.presentation.checkout.component.creditcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.checkout.model.PayuCardInfoUiModel
import app.phone.PhoneFormatWatcher
import app.view.CheckoutContract
import app.view.ValidationRule
import app.spinner.SpinnerItem
import app.view.binding.CreditCardBinding
import app.view.binding.LinearImageTextBinding
import checkout.creditcard.CreditCardInstallmentAdapter
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.presentation.checkout.model.CreditCardUiModel
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import ui.text.bindText
import ui.util.setDebouncedClickListener

internal class CreditCardComponentView(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    val binding: CreditCardBinding = bindViews()

    /**
     * Id of the last bound model. bind compares it with the incoming id to decide whether the
     * entered card data belongs to another model and must be cleared; null means nothing has been
     * bound yet.
     */
    private var uiModelId: Long? = null

    /** The model last bound, with the installment picked on the form once the form is valid. */
    var uiModel: CreditCardUiModel = CreditCardUiModel()
        private set
    /**
     * Replaced on every bind, so installment lists must be submitted after bind. Before the first
     * bind it is null, and submitted lists go nowhere.
     */
    private var installmentAdapter: CreditCardInstallmentAdapter? = null
    /**
     * Kept so that only one watcher is created and added to the card number text, however often
     * bind runs.
     */
    private var cardNumberWatcher: PhoneFormatWatcher? = null

    /**
     * Inflates the layout into this view and looks up each child, including the icon and message
     * inside the SDK information view, then wraps them in CreditCardBinding. Any missing id throws
     * while the view is being constructed; clCreditCardImage is only checked for presence and is
     * not kept.
     */
    private fun bindViews(): CreditCardBinding {
        LayoutInflater.from(context).inflate(R.layout.view_credit_card, this)

        val clCreditCardContent = requireChildView<LcwConstraintLayout>(this, R.id.clCreditCardContent)
        requireChildView<LcwConstraintLayout>(this, R.id.clCreditCardImage)
        val clCreditCardTitle = requireChildView<LcwConstraintLayout>(this, R.id.clCreditCardTitle)
        val etCreditCardCvv = requireChildView<LcwValidateEditText>(this, R.id.etCreditCardCvv)
        val etCreditCardNumber = requireChildView<LcwValidateEditText>(this, R.id.etCreditCardNumber)
        val etNameSurname = requireChildView<LcwValidateEditText>(this, R.id.etNameSurname)
        val icInfo = requireChildView<LcwImageView>(this, R.id.icInfo)
        val ivCreditCartTitle = requireChildView<LcwImageView>(this, R.id.ivCreditCartTitle)
        val paymentSdkInformationView = requireChildView<View>(this, R.id.paymentSdkInformationView)
        val ivSdkIcon = requireChildView<LcwImageView>(paymentSdkInformationView, R.id.ivSdkIcon)
        val tvMessage = requireChildView<LcwTextView>(paymentSdkInformationView, R.id.tvMessage)
        val sdkInfo = LinearImageTextBinding(paymentSdkInformationView as LcwLinearLayout, ivSdkIcon, tvMessage)
        val rvInstallments = requireChildView<LcwRecyclerView>(this, R.id.rvInstallments)
        val svExpirationMonth = requireChildView<LcwSpinnerView>(this, R.id.svExpirationMonth)
        val svExpirationYear = requireChildView<LcwSpinnerView>(this, R.id.svExpirationYear)
        val tvCardExpirationDate = requireChildView<LcwTextView>(this, R.id.tvCardExpirationDate)
        val tvCreditCardCount = requireChildView<LcwTextView>(this, R.id.tvCreditCardCount)
        val tvCreditCardTitle = requireChildView<LcwTextView>(this, R.id.tvCreditCardTitle)
        val tvCvv = requireChildView<LcwTextView>(this, R.id.tvCvv)
        val tvInstallmentCount = requireChildView<LcwTextView>(this, R.id.tvInstallmentCount)
        val tvInstallmentOptionsText = requireChildView<LcwTextView>(this, R.id.tvInstallmentOptionsText)

        return CreditCardBinding(
            this,
            clCreditCardContent,
            clCreditCardTitle,
            etCreditCardCvv,
            etCreditCardNumber,
            etNameSurname,
            icInfo,
            ivCreditCartTitle,
            sdkInfo,
            rvInstallments,
            svExpirationMonth,
            svExpirationYear,
            tvCardExpirationDate,
            tvCreditCardCount,
            tvCreditCardTitle,
            tvCvv,
            tvInstallmentCount,
            tvInstallmentOptionsText
        )
    }

    // Looks up a view among the children of root by id and fails like a generated view binding when it is missing.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Also makes the count visible again, since submitPayment hides it when the form collapses.
     */
    private fun setPageTitle(title: String) = with(binding) {
        tvCreditCardCount.isVisible = true
        tvCreditCardCount.text = title
    }

    /**
     * Gathers the error text of each field that is currently invalid, in the order name, card
     * number, CVV, year, month, and joins them with "|". For example, an invalid name and CVV give
     * "nameError|cvvError", and a form with every field valid gives an empty string.
     */
    private fun getAllErrorMessages(): String {
        val errors = mutableListOf<String>()

        val nameSurnameError = binding.etNameSurname.errorValue.takeIf { binding.etNameSurname.isValid.not() }
        val cardNumberError = binding.etCreditCardNumber.errorValue.takeIf { binding.etCreditCardNumber.isValid.not() }
        val cvvError = binding.etCreditCardCvv.errorValue.takeIf { binding.etCreditCardCvv.isValid.not() }
        val yearError = binding.svExpirationYear.errorText.takeIf { binding.svExpirationYear.isValid().not() }
        val monthError = binding.svExpirationMonth.errorText.takeIf { binding.svExpirationMonth.isValid().not() }

        nameSurnameError?.let { errors.add(it) }
        cardNumberError?.let { errors.add(it) }
        cvvError?.let { errors.add(it) }
        yearError?.let { errors.add(it) }
        monthError?.let { errors.add(it) }

        return errors.joinToString("|")
    }

    /**
     * Binding again with the same model id refreshes texts, rules and listeners but keeps what the
     * user typed and picked.
     */
    fun bind(uiModel: CreditCardUiModel, callback: CheckoutContract.Presenter) = with(binding) {
        with(uiModel) {
            val newId: Long = id

            // Runs on the first bind or when the model id changes. Clearing the placeholders to ""
            // lets the empty checks further down fill them with the model's titles. Binding 5 then
            // 5 keeps the old entries and placeholders, while binding 5 then 7 resets them.
            if (uiModelId == null || newId != uiModelId) {
                etNameSurname.text = ""
                etCreditCardNumber.text = ""
                svExpirationYear.run {
                    selectedItem = null
                    spinnerPlaceHolder = ""
                }
                svExpirationMonth.run {
                    selectedItem = null
                    spinnerPlaceHolder = ""
                }
                etCreditCardCvv.text = ""
                tvInstallmentOptionsText.isVisible = false
            }

            uiModelId = newId
            // Stored before the fields are configured, so the property holds the last bound model
            // until submitPayment adds the selected option.
            this@CreditCardComponentView.uiModel = uiModel

            // Every bind reopens the form and hides the collapsed title state, even after a
            // successful submit.
            clCreditCardContent.isVisible = true
            ivCreditCartTitle.isVisible = false
            tvInstallmentCount.isVisible = false

            setPageTitle(titleCount.toString())
            // The month and year lists hold the spinners' items.
            svExpirationMonth.dataSet = monthList.filterIsInstance<SpinnerItem>()
            svExpirationYear.dataSet = yearList.filterIsInstance<SpinnerItem>()
            tvCardExpirationDate.bindText(cardExpirationDateTitle)
            tvCreditCardTitle.bindText(pageTitle)
            // A fresh adapter on each bind drops the previous list and selection. Its item tap
            // runs submitPayment with the tapped option and its position.
            installmentAdapter = CreditCardInstallmentAdapter { model, position ->
                submitPayment(callback, model, position)
            }
            rvInstallments.adapter = installmentAdapter
            tvCvv.bindText(cvvTitle)
            tvInstallmentOptionsText.bindText(installmentOptionsText)

            sdkInfo.run {
                text.bindText(sdkInformationMessage)
                // sdkIcon is used as a drawable resource id.
                image.setImageDrawable(context.getDrawable(sdkIcon))
            }

            svExpirationYear.run {
                errorText = yearErrorText

                if (spinnerPlaceHolder.isEmpty()) {
                    spinnerPlaceHolder = yearTitle
                }

                // A spinner tap takes focus away from the text fields of the form.
                setOnClickListener { this@CreditCardComponentView.clearFocus() }

                // Each new selection re-checks this spinner, so its error state follows the
                // choice.
                setOnItemSelectedListener { _, _, _, _ -> updateErrorState() }
            }

            svExpirationMonth.run {
                errorText = monthErrorText

                if (spinnerPlaceHolder.isEmpty()) {
                    spinnerPlaceHolder = monthTitle
                }

                setOnClickListener { this@CreditCardComponentView.clearFocus() }

                setOnItemSelectedListener { _, _, _, _ -> updateErrorState() }
            }

            with(etNameSurname) {
                configure(
                    title = nameSurnameTitle,
                    hint = nameSurnameHint,
                    validationRule = ValidationRule(
                        errorValue = nameSurnameEmptyErrorMessage,
                        errorMessage = nameSurnameInvalidErrorMessage,
                        validator = ::isValidNameSurname
                    ),
                )
            }

            with(etCreditCardNumber) {
                configure(
                    title = cardNumberTitle,
                    hint = cardNumberHint,
                    rightIconClickAction = { callback.onCreditCardNumberIconClick() },
                    validationRule = ValidationRule(
                        errorValue = cardNumberEmptyErrorMessage,
                        errorMessage = cardNumberInvalidErrorMessage,
                        validator = ::isValidCardNumber
                    )
                )

                // This guard keeps repeated binds from adding more watchers to the card number
                // text.
                if (cardNumberWatcher == null) {
                    cardNumberWatcher = PhoneFormatWatcher(
                        editView = this
                    ).also { binding.editText.addTextChangedListener(it) }
                }
            }


            with(etCreditCardCvv) {
                configure(
                    hint = cvvHint,
                    validationRule = ValidationRule(
                        errorValue = cvvEmptyErrorMessage,
                        errorMessage = cvvInvalidErrorMessage,
                        validator = ::isValidCvv
                    )
                )
            }

            // Reopens the section that a successful submitPayment collapsed, and shows the
            // installment list and its caption again.
            clCreditCardTitle.setDebouncedClickListener(600L) {
                clCreditCardContent.isVisible = true
                ivCreditCartTitle.isVisible = false
                tvCreditCardCount.isVisible = true

                rvInstallments.isVisible = true
                tvInstallmentOptionsText.isVisible = true
            }

            icInfo.setDebouncedClickListener(600L) {
                callback.onShowCreditCardInfoClick()
            }
        }
    }

    /**
     * Submits the options to the current adapter and makes their caption visible. Call it after
     * bind, since bind replaces the adapter. The caption is shown even when there is no adapter
     * yet.
     */
    fun setInstallmentsToAdapter(installmentList: List<CreditCardPaymentOptionUiModel>) {
        installmentAdapter?.submitList(installmentList)

        if (binding.tvInstallmentOptionsText.isVisible.not()) {
            binding.tvInstallmentOptionsText.isVisible = true
        }
    }

    companion object {
        /**
         * An extension on the view, reached from the installment adapter's callback set up in
         * bind.
         */
        fun CreditCardComponentView.submitPayment(
            callback: CheckoutContract.Presenter,
            model: CreditCardPaymentOptionUiModel,
            selectedPosition: Int,
        ) = with(binding) {
            // All five fields are checked before the combined test, so every invalid field shows
            // its error at once rather than only the first one.
            etNameSurname.validate()
            etCreditCardNumber.validate()
            svExpirationYear.updateErrorState()
            svExpirationMonth.updateErrorState()
            etCreditCardCvv.validate()

            if (etNameSurname.isValid &&
                etCreditCardNumber.isValid &&
                svExpirationYear.isValid() &&
                svExpirationMonth.isValid() &&
                etCreditCardCvv.isValid
            ) {

                // This is the success path. It marks the tapped row, records the option in
                // uiModel, and collapses the form into the title row that shows the option's name.
                installmentAdapter?.selectPosition(selectedPosition)
                this@submitPayment.uiModel = this@submitPayment.uiModel.copy(selectedOption = model)
                tvInstallmentCount.isVisible = true
                tvInstallmentCount.bindText(model.name)
                clCreditCardContent.isVisible = false
                ivCreditCartTitle.isVisible = true
                tvCreditCardCount.isVisible = false

                // Spaces are removed from the card number, e.g. "1234 5678" becomes "12345678".
                // The expiry is the month text, a slash and the year text, e.g. "05" and "29" give
                // "05/29".
                val uiModel = PayuCardInfoUiModel(
                    numberOfInstallments = model.numberOfInstallments,
                    cvv = etCreditCardCvv.text,
                    cardNumber = etCreditCardNumber.text.replace(" ", ""),
                    expirationDate = "${svExpirationMonth.selectedItem?.text}/${svExpirationYear.selectedItem?.text}",
                    holderName = etNameSurname.text
                )

                callback.bind(uiModel)
            } else {
                // When any field is invalid, no row is selected and the form does not collapse;
                // the presenter gets the messages from getAllErrorMessages instead.
                callback.showError(message = getAllErrorMessages())
            }
        }
    }
}
