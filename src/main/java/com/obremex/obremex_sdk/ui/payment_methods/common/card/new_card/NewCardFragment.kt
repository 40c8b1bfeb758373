/*
 * Collects a new card's number, holder name, expiry date and CVV, checks each field when it loses
 * focus, and groups the card number into blocks of four as it is typed. Typing in the number field
 * goes through afterTextChanged, which passes the bare digits to the view model's cardNumber, asks
 * it for the card type, and from that sets the CVV length and the brand icon. Losing focus later
 * reads the same values back to show or hide the error views. The view model state observer, four
 * state collectors, the holder name watcher and a web view result listener are all set up once the
 * view exists.
 */
package com.obremex.obremex_sdk.ui.payment_methods.common.card.new_card

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import ui.header.BaseSdkFragment
import card.CreditCardType as CardType
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.NewCardBinding
import ui.datemask.DateTextWatcher
import fragmentresult.setFragmentResultListener
import fragmentutils.SdkSettings
import utils.checkArgs
import utils.launchInLifecycle
import utils.observeState
import app.card.CardFieldEditorActionListener
import app.card.CardValidator as NewCardViewModel
import app.card.observeNewCardState
import org.koin.androidx.viewmodel.ext.android.viewModel
import norbevel.FragmentResultHandler
import app.widget.MultiTargetTextWatcher as InputTextWatcher

/**
 * Acts as the focus listener for all four fields but as the text watcher for the card number field
 * only, so onFocusChange and afterTextChanged branch on which EditText fired.
 */
internal class NewCardFragment : BaseSdkFragment<NewCardViewModel, NewCardBinding>(),
    View.OnFocusChangeListener, TextWatcher {

    /**
     * Holds the last text written back into the number field; afterTextChanged compares against it
     * to skip the change event that its own replace call raises.
     */
    private var formattedCardNumber = ""

    var paymentMethod: PaymentMethod? = null
    /**
     * Stays -1 when no tenure argument is supplied.
     */
    var tenure: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        val appViewModel: NewCardViewModel by viewModel()
        bindViewModel(appViewModel)
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // With a payment_method argument, the method and tenure come from the bundle; without it,
        // checkArgs receives the shared flow view model instead.
        if (arguments != null && arguments.containsKey("payment_method")) {
            paymentMethod = arguments.getParcelable("payment_method")
            tenure = arguments.getInt("tenureKey", -1)
        } else checkArgs(this, sdkFlowViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindView(
            DataBindingUtil.inflate<NewCardBinding>(
                inflater,
                R.layout.obremex_sdk_fragment_new_card,
                container,
                false
            )
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel

        // Whether the save card checkbox is shown, and whether it starts ticked, come from
        // SdkSettings.
        binding.newCardCbSaveCard.visibility = if (SdkSettings.showSaveCard) View.VISIBLE else View.GONE
        binding.newCardCbSaveCard.isChecked = SdkSettings.saveCardChecked
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller is looked up from the created view, so it is only set from this point
        // on.
        navController = Navigation.findNavController(view)
        binding.cardNumberField.cardIcon.setImageResource(R.drawable.obremex_sdk_ic_payment_card_no_bg)
        binding.cardNumberField.editText.gravity = Gravity.CENTER_VERTICAL
        binding.expiryDateField.editText.gravity = Gravity.CENTER_VERTICAL
        binding.cvvField.editText.gravity = Gravity.CENTER_VERTICAL
        binding.cardHolderField.editText.gravity = Gravity.CENTER_VERTICAL

        binding.expiryDateField.editText.addTextChangedListener(DateTextWatcher(binding.expiryDateField.editText))

        // Only the number field gets this fragment as a text watcher; the expiry field uses the
        // date watcher above and the holder field gets its own watcher below.
        with(binding.cardNumberField.editText) {
            onFocusChangeListener = this@NewCardFragment
            addTextChangedListener(this@NewCardFragment)
        }

        binding.cardHolderField.editText.onFocusChangeListener = this
        binding.expiryDateField.editText.onFocusChangeListener = this
        binding.cvvField.editText.onFocusChangeListener = this

        // Each field gets an editor action listener bound to its own EditText and to this
        // fragment.
        binding.cardNumberField.editText.setOnEditorActionListener(
            CardFieldEditorActionListener(
                binding.cardNumberField.editText,
                this
            )
        )
        binding.cardHolderField.editText.setOnEditorActionListener(
            CardFieldEditorActionListener(
                binding.cardHolderField.editText,
                this
            )
        )
        binding.expiryDateField.editText.setOnEditorActionListener(
            CardFieldEditorActionListener(
                binding.expiryDateField.editText,
                this
            )
        )
        binding.cvvField.editText.setOnEditorActionListener(
            CardFieldEditorActionListener(
                binding.cvvField.editText,
                this
            )
        )
        observeState(this, viewModel.uiState)
        // The four state collectors (app.card.ObserveNewCardStateCoroutine), each in its own coroutine.
        launchInLifecycle { observeNewCardState(0) }
        launchInLifecycle { observeNewCardState(1) }
        launchInLifecycle { observeNewCardState(2) }
        launchInLifecycle { observeNewCardState(3) }
        binding.cardHolderField.editText.addTextChangedListener(
            InputTextWatcher(binding.cardHolderField.editText, 5)
        )

        // Results posted under "WebViewResultRequestKey" go to a FragmentResultHandler built with
        // this fragment.
        setFragmentResultListener(
            this,
            "WebViewResultRequestKey",
            FragmentResultHandler(this, 6)
        )
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Validation runs only when a field loses focus; gaining focus returns at once, so error
        // views keep their state while the user edits.
        if (hasFocus) return
        val editText = v as EditText
        when (editText) {
            binding.cardNumberField.editText -> {
                val text = editText.text.toString()
                // Removes spaces and other separators, e.g. "4111 1111" becomes "41111111", before
                // validating.
                val clearCardNumber = nonDigitPattern.replace(text, "")
                // The invalid-number error and the empty error never show together: an empty
                // number shows only the empty error.
                binding.cardNumberError.visibility =
                    if (!viewModel.isValidCardNumber(clearCardNumber) && clearCardNumber.isNotEmpty()) View.VISIBLE else View.GONE
                binding.cardNumberTextEmptyError.visibility =
                    if (clearCardNumber.isEmpty()) View.VISIBLE else View.GONE
                // The CVV is checked again here because a new card number can change the CVV
                // length set in afterTextChanged; an empty CVV is skipped, so no CVV error appears
                // before one is typed.
                if (binding.cvvField.editText.text.isNotEmpty()) {
                    binding.cvvError.visibility =
                        if (binding.cvvField.editText.text.toString().length != binding.cvvField.maxLength!! && clearCardNumber.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.cvvTextEmptyError.visibility =
                        if (binding.cvvField.editText.text.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            binding.cardHolderField.editText -> {
                binding.cardHolderNameError.visibility =
                    if (editText.text.isEmpty()) View.VISIBLE else View.GONE
            }

            binding.expiryDateField.editText -> {
                binding.newCardEtExpiryError.visibility =
                    (if (!viewModel.isValidExpiryDate(editText.text.toString()) && editText.text.length > 0) View.VISIBLE else View.GONE)
                binding.newCardEtExpiryTextEmptyError.visibility =
                    if (editText.text.isEmpty()) View.VISIBLE else View.GONE
            }

            binding.cvvField.editText -> {
                binding.cvvError.visibility =
                    (if (editText.text.toString().length < binding.cvvField.maxLength!! && editText.text.isNotEmpty()) View.VISIBLE else View.GONE)
                binding.cvvTextEmptyError.visibility =
                    if (editText.text.toString().isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Stops the second pass caused by s.replace below, which would otherwise reformat the text
        // again on every change.
        if (s.toString() == formattedCardNumber) return
        val cardNumber = nonDigitPattern.replace(s.toString(), "")
        // Up to 16 digits the field is rewritten in groups of four, e.g. "4111111111111111"
        // becomes "4111 1111 1111 1111"; longer input is left as typed, but its digits still reach
        // the view model.
        if (cardNumber.length <= 16) {
            formattedCardNumber = cardNumber.chunked(4).joinToString(" ")
            // Removes the editable's input filters so that none of them can alter the formatted
            // text as it is written back.
            s.filters = arrayOf<InputFilter>()
            s.replace(0, s.length, formattedCardNumber, 0, formattedCardNumber.length)
        }
        viewModel.cardNumber.value = cardNumber
        val cardType = viewModel.detectCardType(cardNumber)
        // Sets the CVV length that onFocusChange checks against: 4 for American Express, 3 for
        // every other type.
        binding.cvvField.maxLength =
            if (cardType == CardType.AMERICAN_EXPRESS) 4 else 3
        binding.cardNumberField.cardIcon.setImageResource(
            when (cardType.ordinal) {
                1 -> R.drawable.obremex_sdk_ic_visa
                2 -> R.drawable.obremex_sdk_ic_mastercard
                3 -> R.drawable.obremex_sdk_ic_american_express
                4 -> R.drawable.obremex_sdk_ic_meeza
                5 -> R.drawable.obremex_sdk_ic_jcb
                6 -> R.drawable.obremex_sdk_ic_maestro_card
                7 -> R.drawable.obremex_sdk_omannet
                else -> R.drawable.obremex_sdk_ic_payment_card_no_bg
            }
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    companion object j {
        /**
         * Matches every character that is not a digit, so replacing its matches with "" leaves
         * only digits.
         */
        private val nonDigitPattern = Regex("[^\\d]")

        /** The typed card number with its separators removed, as the field's action listener checks it. */
        fun f(text: String): String = nonDigitPattern.replace(text, "")
    }
}
