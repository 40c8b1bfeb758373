/*
 * Renders a card payment form that switches between a grid of saved MasterPass cards and a
 * new-card entry form, with an installment grid below, and pushes the chosen or typed card data to
 * a MasterPassCallback. bindUiModel must run first: it stores the callback, fills texts and
 * inputs, wires listeners that mostly funnel into updatePaymentInfo, and registers showCard to
 * rebind when the callback publishes a new model. Page state lives behind the callback: methods
 * read it with getPages() and write it back by passing a copy to updateUiModel. Card validity
 * combines each input's own validate() with a non-empty check on the number and CVV read from
 * OpenCard.
 */
package com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard

import app.checkout.payment.InstallmentAdapter
import app.checkout.payment.MasterPassCardAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.savedcards.CardsAdapterUIModel
import app.payment.CardUIModel
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.mp.OpenCard
import com.mirovia.turkiye.view.MPTextType
import app.view.binding.MasterPassCardFormBinding
import app.masterpass.MasterPassCallback
import app.masterpass.MasterPassSelectionAction
import rules.PredicateRule
import app.text.spans.setSpannableText
import app.util8.toHtml as toSpanned
import app.checkout.model.MasterPassCreditCardUiModel
import validation.ValidationSuccess as ValidResult
import ui.text.bindText
import extensions.orZero
import pelsabex.ActionDispatcher

/**
 * The two-argument constructor lets the view be inflated from XML; the children come from the
 * layout inflated in init.
 */
class MasterPassCreditCardComponentView(context: Context, attributeSet: AttributeSet?) :
        LcwConstraintLayout(context, attributeSet) {
    /**
     * Assigned once in init, after inflation; any member that touches binding depends on that
     * order.
     */
    val binding: MasterPassCardFormBinding

    /**
     * Created on first access through the delegate below, then reused; the installment adapter is
     * built the same way with its own MasterPassSelectionAction.
     */
    private val cardAdapterLazy = lazy {
        MasterPassCardAdapter(MasterPassSelectionAction(this, 0))
    }

    private val installmentAdapterLazy = lazy {
        InstallmentAdapter(MasterPassSelectionAction(this, 1))
    }
    private val cardAdapter: MasterPassCardAdapter by cardAdapterLazy
    private val installmentAdapter: InstallmentAdapter by installmentAdapterLazy
    /**
     * Null until bindUiModel runs; every use is a safe call, so callback-driven updates are
     * skipped before binding.
     */
    var callback: MasterPassCallback? = null

    init {
        // Inflating with this as the root attaches the children to this view, which bind(this)
        // needs to find them.
        LayoutInflater.from(context).inflate(R.layout.view_masterpass_credit_card, this)

        // throws when a required child view is missing from the layout
        binding = MasterPassCardFormBinding.bind(this)
    }

    /**
     * With an empty list nothing changes: the previous layout manager, adapter and visibility
     * stay, so a grid hidden by isValid stays hidden.
     */
    private fun setInstallmentsToAdapter(list: List<CreditCardPaymentOptionUiModel>) {

        if (list.isNotEmpty()) {
            // Two columns, with the span lookup below widening an odd trailing item.
            val gridLayoutManager = GridLayoutManager(context, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // an odd last item takes the whole row
                override fun getSpanSize(position: Int): Int {
                    // Worked example: with 5 options, position 4 gets span 2 and the rest span 1;
                    // with 4 options every item gets span 1.
                    val count = installmentAdapter.itemCount
                    return if (count % 2 == 1 && position == count - 1) 2 else 1
                }
            }
            with(binding) {
                cardsRecycler.layoutManager = gridLayoutManager
                cardsRecycler.adapter = installmentAdapter
                installmentAdapter.submitList(list)
                installmentOptionsText.visibility = View.VISIBLE
                cardsRecycler.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Recomputed on every read: true only when the input's validate() passes and the OpenCard
     * built from the current inputs has a non-empty card number, so a null OpenCard counts as
     * invalid.
     */
    private val cardNumberValidation
        get() = with(binding) {
            val data = getOpenCard()
            if (cardNumberInput.validate()) {
                if (data?.cardNo.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            } else false
        }

    /**
     * Same rule as cardNumberValidation, applied to the CVV input and OpenCard's cvv.
     */
    private val cVVValidation
        get() = with(binding) {
            val data = getOpenCard()
            if (cvvInput.validate()) {
                if (data?.cvv.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            } else false
        }

    private fun setPageTitle(number: String) {
        binding.creditCardCountText.apply {
            visibility = View.VISIBLE
            text = number
        }
    }

    /**
     * May be null; callers fall back to an empty string or treat null as failed validation.
     */
    private fun getOpenCard(): OpenCard? {
        return getMpCard().openCard
    }

    /**
     * A new MPCard is built from the live inputs on each call, so it reflects whatever is typed at
     * that moment.
     */
    private fun getMpCard(): MPCard {
        with(binding) {
            // expiry date is sent as YYMM
            val cardExpireDate =
                    if (yearSpinner.selectedItem?.text != null && yearSpinner.selectedItem?.text?.isNotEmpty() == true
                            && monthSpinner.selectedItem?.text != null && monthSpinner.selectedItem?.text?.isNotEmpty() == true
                    ) {
                        "${yearSpinner.selectedItem?.text?.takeLast(2)}${monthSpinner.selectedItem?.text}"
                    } else ""

            return MPCard(
                    cardNumberInput,
                    cvvInput,
                    cardOwnerInput.text,
                    cardExpireDate,
                    null
            )
        }
    }

    /**
     * Called from bindUiModel after the callback is set, so the getPages() check below sees the
     * bound page state.
     */
    private fun setSavedCardAdapter(list: List<CardsAdapterUIModel>) {
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // an odd last item takes the whole row
            override fun getSpanSize(position: Int): Int {
                val count = cardAdapter.itemCount
                return if (count % 2 == 1 && position == count - 1) 2 else 1
            }
        }

        with(binding) {
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = cardAdapter
            // The saved cards are submitted to cardAdapter even with the new card form showing,
            // so the list is filled when it is shown later.
            cardAdapter.submitList(list)
            // Which form to show comes from the shared page state; showMasterPassCardList also
            // writes isNewCardFormVisible = false back through the callback.
            if (callback?.getPages()?.isNewCardFormVisible == true) {
                showNewCardForm()
            } else {
                showMasterPassCardList()
                // indexOfFirst returns -1 when no card is default, and takeIf turns that into null
                // so nothing is selected; e.g. a default card at index 2 calls
                // selectSavedCard(list[2].card, 2).
                val selectedIndex = list.indexOfFirst { it.card.isDefaultCard }.takeIf { it >= 0 }

                if (selectedIndex != null) {
                    selectSavedCard(list[selectedIndex].card, selectedIndex)
                }
            }
        }

    }

    /**
     * Moves the adapter's selection, shows the card alias as title, then notifies the callback and
     * stores the alias and the card's BIN in the page state.
     */
    fun selectSavedCard(card: CardUIModel, position: Int) {
        cardAdapter.apply {
            val unselectItemPosition = selectedPosition
            selectedPosition = position
            // -1 means nothing was selected before, so only the new row is refreshed; the payload
            // lets the adapter rebind just the selection state.
            if (unselectItemPosition != -1) {
                notifyItemChanged(unselectItemPosition, "SAVED_CARD_SELECTION_CHANGE")
            }
            notifyItemChanged(position, "SAVED_CARD_SELECTION_CHANGE")
        }
        val cardTitle = card.cardAlias

        binding.cardTitleText.apply {
            visibility = View.VISIBLE
            text = cardTitle
        }

        callback?.onSavedCardSelected(card)
        // If getPages() returns null, null is what updateUiModel receives.
        callback?.updateUiModel(
                callback?.getPages()?.copy(
                        selectedCardAlias = card.cardAlias,
                        cardNumber = card.cardBin,
                        selectedCardName = card.cardAlias,
                )
        )
    }

    /**
     * Same selection swap as selectSavedCard, applied to the installment grid with its own payload
     * and without any callback.
     */
    fun selectInstallment(position: Int) {
        installmentAdapter.apply {
            val unselectItemPosition = selectedPosition
            selectedPosition = position
            if (unselectItemPosition != -1) {
                notifyItemChanged(unselectItemPosition, "PAYLOAD_SELECTION_CHANGE")
            }
            notifyItemChanged(position, "PAYLOAD_SELECTION_CHANGE")
        }
    }

    /**
     * Paints the card number and CVV error states, then asks the owner input, both spinners and,
     * only when saving is checked, the title input to show theirs; nothing is returned.
     */
    fun validateCvv() {
        validateCardNumber()
        with(binding) {
            if (cVVValidation) {
                cvvInput.setBackgroundResource(R.drawable.bg_edittext)
                errorTextCVV.visibility = View.INVISIBLE
            } else {
                cvvInput.setBackgroundResource(R.drawable.bg_edittext_error)
                errorTextCVV.visibility = View.VISIBLE
            }
            cardOwnerInput.validate()
            yearSpinner.updateErrorState()
            monthSpinner.updateErrorState()
            if (rememberCheckBox.isChecked) {
                cardTitleInput.validate()
            }
        }

    }

    /** An installment of a new card can be picked once its number and CVV pass. */
    fun checkInstallmentSelection(): Boolean = cardNumberValidation && cVVValidation

    /**
     * Returns the same result as cardNumberValidation and, as a side effect, toggles the error
     * text and the input background to match.
     */
    fun validateCardNumber(): Boolean = with(binding) {
        cardNumberValidation.also { isValid ->
            errorText.visibility = if (isValid) View.INVISIBLE else View.VISIBLE
            if (isValid) {
                cardNumberInput.setBackgroundResource(R.drawable.bg_edittext)
            } else {
                cardNumberInput.setBackgroundResource(R.drawable.bg_edittext_error)
            }
        }
    }

    /**
     * Only hides; nothing here shows these views again, so it must run after the show methods to
     * win over their visibility settings.
     */
    fun hideSaveCardOptions() {
        val pageState = callback?.getPages()
        if (pageState?.isSaveCardHidden == true) {
            with(binding) {
                saveCardMasterPassInfoLayout.visibility = View.GONE
                mpIconSave.visibility = View.GONE
                rememberCheckBox.visibility = View.GONE
                creditCardSavedText.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing unless isValid() passes; note that a failing isValid() also clears the
     * installment selection and hides the grid.
     */
    fun updatePaymentInfo() {
        if (isValid()) {
            val openCard = getOpenCard()
            // The page copy carries the raw number and CVV, a fresh MPCard, the save checkbox
            // state and the card title text.
            callback?.updateUiModel(
                    callback?.getPages()?.copy(
                            cardNumber = openCard?.cardNo ?: "",
                            cvv = openCard?.cvv ?: "",
                            mpCard = getMpCard(),
                            isSaveCardChecked = binding.rememberCheckBox.isChecked,
                            cardTitleInput = binding.cardTitleInput.text,
                    )
            )
            // Missing spinner selections become 0 through orZero.
            callback?.onCardInfoChanged(
                    binding.monthSpinner.selectedItem?.text?.toInt().orZero(),
                    binding.yearSpinner.selectedItem?.text?.toInt().orZero(),
                    openCard?.cardNo ?: "",
            )
        }
    }

    /**
     * Returns true when the new-card form passes, or when the page state says the saved card list
     * is showing; otherwise it resets installment state and reports failure.
     */
    fun isValid(): Boolean {

        val isAllOk = with(binding) {
            // && stops at the first failure; a null validator counts as a failure because null is
            // not a ValidResult.
            cardOwnerInput.validator?.validate(cardOwnerInput.text) is ValidResult &&

                    cVVValidation &&

                    yearSpinner.isValid() &&

                    monthSpinner.isValid() &&

                    cardNumberValidation
        }

        // The card title is required only when the save checkbox is checked.
        val saveCard = with(binding) {
            if (rememberCheckBox.isChecked) {
                cardTitleInput.validator?.validate(cardTitleInput.text) is ValidResult
            } else true
        }

        if (isAllOk && saveCard) {
            return true
        } else {
            // with a saved card selected the new card form is not required
            if (callback?.getPages()?.isNewCardFormVisible == false) {
                return true
            }
            // Clears the installment selection, refreshes the previously selected row, hides the
            // grid and its title, then tells the callback.
            val cardSelectionHashMap = installmentAdapter
            val unselectItemPosition =
                    cardSelectionHashMap.selectedPosition
            cardSelectionHashMap.selectedPosition = -1
            if (unselectItemPosition != -1) {
                cardSelectionHashMap.notifyItemChanged(
                        unselectItemPosition,
                        "PAYLOAD_SELECTION_CHANGE"
                )
            }
            cardSelectionHashMap.notifyItemChanged(-1, "PAYLOAD_SELECTION_CHANGE")
            binding.installmentOptionsText.visibility = View.GONE
            binding.cardsRecycler.visibility = View.GONE
            callback?.onCardFormInvalid()
            return false
        }
    }

    /**
     * Order matters: callback is stored and initUiModel called before anything reads getPages(),
     * and setSavedCardAdapter near the end decides which form is visible.
     */
    fun bindUiModel(
            uiModel: MasterPassCreditCardUiModel,
            masterPassCreditCardCallBack: MasterPassCallback,
    ) {
        val adapterListener = masterPassCreditCardCallBack

        callback = adapterListener

        adapterListener.initUiModel(uiModel)

        setPageTitle(uiModel.number)

        binding.apply {

            monthSpinner.dataSet = uiModel.months

            yearSpinner.dataSet = uiModel.years

            expiryDateText.bindText(uiModel.expirationDateTitle)

            headerText.setText(uiModel.creditCardTitle)

            chckBoxThreeD.text = uiModel.threeDTitle

            threeDInfoTextView.text = uiModel.threeDInfoText

            anotherCardTextView.text = uiModel.anotherCardText

            shippingOptionsTitle.text = uiModel.shippingOptionsTitle

            // Both info texts use masterPassLinkText as the clickable part, but each routes its
            // click to a different callback method.
            saveCardMasterPassInfoTextView.setSpannableText(
                    SpannableTextUiModel2(
                            uiModel.masterPassInfoText,
                            listOf(
                                    SpannablePartTextUiModel(
                                            uiModel.masterPassLinkText,
                                            R.color.lcwNewBlack,
                                            onClick = { masterPassCreditCardCallBack.onMasterPassInfoClick() }
                                    )
                            )
                    )
            )

            creditCardSavedText.setSpannableText(
                    SpannableTextUiModel2(
                            uiModel.saveCardText,
                            listOf(
                                    SpannablePartTextUiModel(
                                            uiModel.masterPassLinkText,
                                            R.color.lcwNewBlack,
                                            onClick = { masterPassCreditCardCallBack.onSaveCardInfoClick() }
                                    )
                            )
                    )
            )
            cvvText.bindText(uiModel.cvvTitle)
            installmentOptionsText.bindText(uiModel.installmentOptionsTitle)
            installmentWarningTextView.bindText(uiModel.installmentWarningTitle)
            // The input type is set before the hint and colors for both card number and CVV
            // inputs.
            cardNumberInput.type = MPTextType.CARDNUMBER
            cardNumberTitle.bindText(uiModel.cardNumberTitle)
            cardOwnerTitle.bindText(uiModel.cardOwnerTitle)
            cardNumberInput.hint = uiModel.cardNumberHint
            cardNumberInput.setHintTextColor(context.getColor(R.color.lcwNewGray))
            cvvInput.type = MPTextType.CVV
            cvvInput.hint = uiModel.cvvHint
            cvvInput.setHintTextColor(context.getColor(R.color.lcwNewGray))
            errorTextCVV.text = uiModel.cvvError
            errorText.text = uiModel.cardNumberError

            // Both spinners share the expiration error text; each selection reruns
            // updatePaymentInfo, and opening the picker dialog clears the spinner's focus.
            yearSpinner.apply {
                with(uiModel.expirationError) {
                    errorText = this
                }
                spinnerPlaceHolder = uiModel.yearPlaceholder
                setOnItemSelectedListener { _, _, _, _ -> updatePaymentInfo() }
                onShowDialogListener = { clearFocus() }
            }

            monthSpinner.apply {
                with(uiModel.expirationError) {
                    errorText = this
                }
                spinnerPlaceHolder = uiModel.monthPlaceholder
                setOnItemSelectedListener { _, _, _, _ -> updatePaymentInfo() }
                onShowDialogListener = { clearFocus() }
            }

            // The owner name rule rejects blank input, with the same message for both arguments;
            // Done reruns updatePaymentInfo.
            cardOwnerInput.setup(
                    hint = uiModel.nameSurnameHint,
                    onDone = { updatePaymentInfo() },
                    emptyCheck = PredicateRule(
                            ::isValidNameSurname,
                            uiModel.nameSurnameError,
                            uiModel.nameSurnameError
                    ),
            )

            cardTitleLabel.text = uiModel.cardTitle

            cardTitleInput.setup(
                    onDone = { updatePaymentInfo() },
                    emptyCheck = PredicateRule(
                            ::isValidCardTitle,
                            uiModel.cardTitleError,
                            uiModel.cardTitleError
                    ),
            )

            // These binders are also rerun from showCard when a new model arrives.
            bindSaveCard(uiModel)
            bindThreeDInfo(uiModel)
            setSavedCardAdapter(uiModel.savedCards)
            setInstallmentsToAdapter(uiModel.installments)
            bindCardTitleInfo(uiModel)

            // Debounced at 600 ms so rapid taps trigger a single callback.
            infoImage.setDebouncedClickListener(600L) {
                callback?.onInfoClick()
            }

            chckBoxThreeD.setOnCheckedChangeListener { _, _ ->
                updatePaymentInfo()
            }

            cardPointCheckBox.setOnCheckedChangeListener { _, _ ->
                updatePaymentInfo()
            }

            // Runs only when focus leaves the CVV input, not on each keystroke.
            cvvInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    updatePaymentInfo()
                }
            }

            cardNumberInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // The callback gets the card number only when it passes validation;
                    // updatePaymentInfo runs either way.
                    if (validateCardNumber()) {
                        callback?.setCardNumber(getOpenCard()?.cardNo ?: "")
                    }
                    updatePaymentInfo()
                }
            }

            // Tapping the card title goes back to the saved card list, which also updates the page
            // state.
            clCreditCardTitle.setDebouncedClickListener(600L) {
                showMasterPassCardList()
            }

            anotherCardButton.setDebouncedClickListener(600L) {
                ActionDispatcher(1, this@MasterPassCreditCardComponentView, binding)()
            }

            rememberCheckBox.setOnCheckedChangeListener { _, _ ->
                updatePaymentInfo()
            }
        }

        // re-bind whenever the callback publishes a new ui model
        adapterListener.setOnUiModelChangedListener { newUiModel -> showCard(this, newUiModel) }
        // Runs last so hidden save options stay hidden after setSavedCardAdapter picked a form.
        hideSaveCardOptions()

    }

    /**
     * Whitespace-only input such as "  " fails, as does an empty string.
     */
    private fun isValidNameSurname(nameSurname: String): Boolean = nameSurname.isNotBlank()

    private fun isValidCardTitle(cardTitle: String): Boolean = cardTitle.isNotBlank()

    /**
     * Unlike showMasterPassCardList, this only changes visibility and writes nothing to the page
     * state.
     */
    fun showNewCardForm() {
        //show the new card form
        binding.apply {
            // hide master pass registered card layout
            masterPassListedCardLayout.visibility = View.GONE
            clCreditCardContent.visibility = View.VISIBLE
            rememberCheckBox.visibility = View.VISIBLE
            creditCardSavedText.visibility = View.VISIBLE
            saveCardMasterPassInfoLayout.visibility = View.GONE
            mpIconSave.visibility = View.VISIBLE
        }
    }

    /**
     * Besides toggling visibility, it marks the page state as showing the saved card list with a
     * card selected.
     */
    fun showMasterPassCardList() {
        //show the registered master pass cards
        binding.apply {
            masterPassListedCardLayout.visibility = View.VISIBLE
            clCreditCardContent.visibility = View.GONE
            rememberCheckBox.visibility = View.GONE
            creditCardSavedText.visibility = View.GONE
            saveCardMasterPassInfoLayout.visibility = View.VISIBLE
            mpIconSave.visibility = View.GONE
            callback?.updateUiModel(
                    callback?.getPages()
                            ?.copy(
                                    isNewCardFormVisible = false,
                                    isMasterPassCardSelected = true,
                            )
            )
        }
    }


    /**
     * The checkbox text is the first title parsed as HTML, or null when there are no titles; the
     * info row shows only when infoText is non-empty.
     */
    fun bindSaveCard(uiModel: MasterPassCreditCardUiModel) {
        with(binding) {
            cardPointCheckBox.visibility = if (uiModel.cardPoint.isVisible) View.VISIBLE else View.GONE
            val isEnabled = uiModel.cardPoint.isEnabled
            val subtitle = uiModel.cardPoint.infoText
            cardPointCheckBox.isEnabled = isEnabled
            cardPointCheckBox.text = uiModel.cardPoint.titles.firstOrNull()?.toSpanned()
            cardPointParent.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            cardPointInfo.text = subtitle
        }
    }

    fun bindCardTitleInfo(uiModel: MasterPassCreditCardUiModel) {
        with(binding) {
            // The warning row is shown only when the warning text is non-empty.
            installmentWarningTextView.text = uiModel.installmentWarning.toSpanned()
            installmentWarningLinearLayout.visibility =
                    if (uiModel.installmentWarning.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Truth table: selectable and enabled shows the checkbox; enabled but not selectable shows the
     * info text; not enabled hides both.
     */
    fun bindThreeDInfo(uiModel: MasterPassCreditCardUiModel) {
        with(binding) {
            val mpCheckBox = uiModel.isThreeDSelectable
            val mpCheckBoxTitle = uiModel.threeDTitle
            val mpCheckBoxInfoText = uiModel.isThreeDEnabled

            chckBoxThreeD.visibility = if (mpCheckBox && mpCheckBoxInfoText) View.VISIBLE else View.GONE
            chckBoxThreeD.text = mpCheckBoxTitle

            threeDInfoTextView.visibility =
                    if (mpCheckBox.not() && mpCheckBoxInfoText) View.VISIBLE else View.GONE
            // The info view shows threeDInfoText, as set in bindUiModel.
            threeDInfoTextView.text = uiModel.threeDInfoText
        }
    }

    /** The row of [card] in the saved card list (-1 when it is not there). */
    fun savedCardPosition(card: CardsAdapterUIModel): Int = cardAdapter.currentList.indexOf(card)

    /** The row of the installment option with [quantity] installments (-1 when there is none). */
    fun installmentPosition(quantity: Int): Int =
        installmentAdapter.currentList.indexOfFirst { it.numberOfInstallments == quantity }

    /**
     * position must be inside currentList; the -1 from installmentPosition is not accepted here
     * and makes the list lookup throw.
     */
    fun installmentAt(position: Int): CreditCardPaymentOptionUiModel = installmentAdapter.currentList[position]

    companion object {
        /** A new card model from the callback: the view is bound to it again (also app.callbacks.DispatchLambda 22). */
        fun showCard(view: MasterPassCreditCardComponentView, newUiModel: MasterPassCreditCardUiModel) = with(view) {
            // Parts are rebound first, then the form is chosen, then the collapse state, and
            // hideSaveCardOptions last so it overrides the show methods.
            bindSaveCard(newUiModel)
            bindThreeDInfo(newUiModel)
            bindCardTitleInfo(newUiModel)
            // An empty installment list leaves the grid as it was.
            setInstallmentsToAdapter(newUiModel.installments)
            if (newUiModel.isNewCardFormVisible) {
                showNewCardForm()
            } else {
                showMasterPassCardList()
            }
            with(binding) {
                // Because && short-circuits, isValid() and its reset side effects run only when
                // collapseWhenValid is true.
                if (callback?.getPages()?.collapseWhenValid == true && isValid()) {
                    // The collapsed state hides the form and the card count and shows imageView in
                    // their place.
                    contentParent.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    creditCardCountText.visibility = View.GONE
                } else {
                    contentParent.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    creditCardCountText.visibility = View.VISIBLE
                }
            }
            hideSaveCardOptions()
        }

        /** The view's companion, which its merged listeners read before each step; it holds no state. */
        val defaultValue: Companion
            get() = this
    }
}
