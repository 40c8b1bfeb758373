package app.checkout.model

import app.savedcards.CardsAdapterUIModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.view.MPText
import java.util.ArrayList

/**
 * Every property has a default, so the no-argument constructor gives a blank form state: empty
 * texts and lists, null mpCard and mpCardCVV, and all flags false except is3DCheckboxVisibility
 * and is3DCheckboxEnabledToggle, which start true. Each construction that falls back to the
 * defaults gets its own monthList and yearList. copy() is shallow, though, so copies share those
 * mutable lists, and changing one in place changes equals() and hashCode() for every copy holding
 * it.
 */
data class MasterPassCreditCardUiModel(
    val number: String = "",
    val title: String = "",
    val savedCardName: String = "",
    val numberOfInstallmentTitle: String = "",
    val chooseCardTitle: String = "",
    val paymentWithAnotherCardTitle: String = "",
    val threeDSecureInfoText: String = "",
    val restrictedPartialPointUsageMessage: String = "",
    val chooseInstallmentText: String = "",
    val installmentWarningText: String = "",
    val masterPassCardInfrastructureText: String = "",
    val cardOwnerNameTitle: String = "",
    val cardOwnerHint: String = "",
    val cardOwnerErrorText: String = "",
    val cardNumberNameTitle: String = "",
    val cardNumberHint: String = "",
    val cardNumberErrorText: String = "",
    val cardDateTitle: String = "",
    val cardMountHint: String = "",
    val cardYearHint: String = "",
    val cardDateErrorText: String = "",
    val cardCVVTitle: String = "",
    val cardCVVHint: String = "",
    val cardCVVErrorText: String = "",
    val creditCardSavedWithMasterPassCheckboxText: String = "",
    val cardTitleText: String = "",
    val orResource: String = "",
    val scanNFC: String = "",
    val cardList: List<CardsAdapterUIModel> = emptyList(),
    val installmentList: List<CreditCardPaymentOptionUiModel> = emptyList(),
    val monthList: ArrayList<Int> = arrayListOf(),
    val yearList: ArrayList<Int> = arrayListOf(),
    val installmentWarningMessage: String = "",
    val is3dProcess: Boolean = false,
    val threeDInfoMessage: String = "",
    val cardPointUIModel: Money = Money(),
    val is3dSecureChecked: Boolean = false,
    val isCardPointUsedChecked: Boolean = false,
    val isSavedCardWithMasterPassChecked: Boolean = false,
    val cardOwnerInput: String = "",
    val cardNumberInput: String = "",
    val isNewCard: Boolean = false,
    val saveCard: Boolean = false,
    val cardTitleError: String = "",
    val cardCvvInput: String = "",
    val cardExpirationMonthInput: String = "",
    val cardExpirationYearInput: String = "",
    val cardTitleInput: String = "",
    val formCompleted: Boolean = false,
    val selectedInstallment: CreditCardPaymentOptionUiModel = CreditCardPaymentOptionUiModel(),
    val mpCardCVV: MPText? = null,
    val mpCard: MPCard? = null,
    val is3DCheckboxVisibility: Boolean = true,
    val cardPointCheckBoxVisibility: Boolean = false,
    val cardPointInfoVisibility: Boolean = false,
    val masterPassRs: String = "",
    val masterpassDisable: Boolean = false,
    val is3DCheckboxEnabledToggle: Boolean = true
)
