/*
 * Builds the credit card section of the checkout screen and writes it into the view model's
 * checkout state. load calls prepareCreditCardLoad first, then reads localized labels from the
 * view model's string resources, builds month and year spinner options, and works out the 3D
 * Secure flags from configuration and a feature toggle. It packs all of these into a
 * CreditCardUiModel, wraps that in a CheckoutUiModel of type CHECKOUT_MASTERPASS_CREDIT_CARD, and
 * places it in the list. The new list is built from the items passed to the constructor, not from
 * the list the state holds at update time.
 */
package app.checkout6

import app.checkoutitems.CheckoutItemType
import app.checkout.model.CheckoutUiModel
import app.checkoutitems.CreditCardUiModel
import app.spinner.SpinnerItem
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.belrator.android.R
import java.util.Calendar
import kotlinx.coroutines.flow.update

/**
 * items is the snapshot that the new checkout list is built from, and paymentOptions decides
 * whether the card list counts as empty.
 */
class CheckoutCreditCardLoader(
    private val viewModel: CheckoutViewModel,
    private val items: List<CheckoutUiModel>,
    private val paymentOptions: List<CreditCardPaymentOptionUiModel>,
    private val isFromSavedCard: Boolean
) {
    suspend fun load() {
        viewModel.prepareCreditCardLoad()
        val resources = viewModel.stringResources

        // checkoutIndex is -1 when no credit card item exists yet, and that value later picks
        // append instead of replace.
        val checkoutIndex = items.indexOfFirst {
            it.checkoutComponentType == CheckoutItemType.CHECKOUT_MASTERPASS_CREDIT_CARD
        }
        // The position is counted from one: with the card item at index 2 this gives 3, and with
        // no card item and 5 entries in the state's list it gives 6. It becomes
        // installmentCountText.
        val index = if (checkoutIndex != -1) checkoutIndex + 1 else viewModel.checkoutStateFlow.state.value.checkoutList.size + 1

        val installmentCountText = index.toString()
        val installmentLabel = resources.getString(R.string.cardInstallment)

        val chooseCardTitle = resources.getString(R.string.chooseCartTitle)

        val payWithAnotherCardLabel = resources.getString(R.string.payWithAnotherCard)

        val threeDSecureLabel = resources.getString(R.string.threeDSecure)

        val threeDSecureNote = resources.getString(R.string.threeDSecure)

        val installmentOptionsLabel = resources.getString(R.string.installmentOptions)

        val masterpassLabel = resources.getString(R.string.mPassCardInfrastructure)

        val masterCardLabel = resources.getString(R.string.masterCard)

        // requireTitleFormat wraps the localized field name to build a title. The card number,
        // expiry date and CCV titles below are built the same way.
        val cardOwnerTitle = resources.formatString(
            R.string.requireTitleFormat,
            resources.getString(R.string.cardOwnerName)
        )

        val cardOwnerLabel = resources.getString(R.string.cardOwnerName)

        val cardOwnerError = resources.getString(R.string.cardOwnerNameSurnameError)

        val cardNumberTitle = resources.formatString(
            R.string.requireTitleFormat,
            resources.getString(R.string.creditCardNumber)
        )

        val cardNumberHint = resources.getString(R.string.creditCardPlaceHolder)

        val cardNumberError = resources.getString(R.string.pleaseEnterValidCardNumber)

        val expireDateTitle = resources.formatString(
            R.string.requireTitleFormat,
            resources.getString(R.string.expireDate)
        )

        val monthLabel = resources.getString(R.string.month)

        val yearLabel = resources.getString(R.string.year)

        val expireDateHint = resources.getString(R.string.selectCardExpirationDate)

        val ccvTitle = resources.formatString(
            R.string.requireTitleFormat,
            resources.getString(R.string.cardCCV)
        )

        val ccvHint = resources.getString(R.string.cvvHint)

        val ccvError = resources.getString(R.string.cardCCVError)

        val saveCardPrompt = resources.getString(R.string.mPassWantSaveCard)

        val cardTitle = resources.getString(R.string.cardTitle)

        // Months run from 1 to 12 with an unpadded key and a zero-padded display value, so month 3
        // gives key "3" and value "03", while 11 gives "11" for both.
        val monthOptions = ArrayList(
            (1..12).map { month ->
                SpinnerItem(
                    key = month.toString(),
                    value = if (month < 10) "0$month" else month.toString()
                )
            }
        )

        // The list holds 32 years, from the current year Y through Y+31, and uses the same string
        // for key and value.
        val yearOptions = ArrayList<SpinnerItem>(32)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        for (offset in 0 until 32) {
            val year = currentYear + offset
            yearOptions.add(SpinnerItem(year.toString(), year.toString()))
        }

        // These two flags are always opposites, since both are derived from whether paymentOptions
        // is empty.
        val isCardListEmpty = paymentOptions.isEmpty()
        val hasInstallments = paymentOptions.isNotEmpty()

        val cardTitleError = resources.getString(R.string.cardTitleError)

        val applicationHandler = viewModel.configManager.fetchApplicationHandler()
        // is3DEnabled is false only when the configuration forces 3D Secure and the card does not
        // come from a saved card. In every other combination it is true.
        val is3DEnabled = !(applicationHandler.forceThreeDSecure && !isFromSavedCard)

        val is3DCheckboxEnabled = viewModel.toggleManager.isFlagEnabled("is3DCheckboxEnabled")

        val cardState = CreditCardUiModel(
            installmentCountText = installmentCountText,
            installmentLabel = installmentLabel,
            chooseCardTitle = chooseCardTitle,
            payWithAnotherCardLabel = payWithAnotherCardLabel,
            threeDSecureNote = threeDSecureNote,
            installmentOptionsLabel = installmentOptionsLabel,
            masterpassLabel = masterpassLabel,
            cardOwnerTitle = cardOwnerTitle,
            cardOwnerLabel = cardOwnerLabel,
            cardOwnerError = cardOwnerError,
            cardNumberTitle = cardNumberTitle,
            cardNumberHint = cardNumberHint,
            cardNumberError = cardNumberError,
            expireDateTitle = expireDateTitle,
            monthLabel = monthLabel,
            yearLabel = yearLabel,
            expireDateHint = expireDateHint,
            ccvTitle = ccvTitle,
            ccvHint = ccvHint,
            ccvError = ccvError,
            saveCardPrompt = saveCardPrompt,
            cardTitle = cardTitle,
            paymentOptions = paymentOptions,
            monthOptions = monthOptions,
            yearOptions = yearOptions,
            threeDSecureLabel = threeDSecureLabel,
            isCardListEmpty = isCardListEmpty,
            hasInstallments = hasInstallments,
            cardTitleError = cardTitleError,
            masterCardLabel = masterCardLabel,
            is3DEnabled = is3DEnabled,
            is3DCheckboxEnabled = is3DCheckboxEnabled
        )
        val cardItem = CheckoutUiModel(
            checkoutComponentType = CheckoutItemType.CHECKOUT_MASTERPASS_CREDIT_CARD,
            creditCard = cardState
        )

        // update may run the lambda again if the state changes at the same time. Each run rebuilds
        // the list from items and ignores currentState.checkoutList.
        viewModel.checkoutState.update { currentState ->
            // Replace the existing credit card item in place, or append it when missing
            val checkoutList = if (checkoutIndex != -1) {
                // Example: with items [A, card, B] and checkoutIndex 1, this yields [A, new card,
                // B], so the item's position is kept.
                items.take(checkoutIndex) + cardItem + items.drop(checkoutIndex + 1)
            } else {
                items + cardItem
            }
            // The card model is stored both inside the list item and as creditCardState, while
            // copy leaves all other state fields as they were.
            currentState.copy(checkoutList = checkoutList, creditCardState = cardState)
        }
    }

}
