/*
 * Holds the display state of one checkout entry: a required component type plus one model per
 * checkout section, each defaulting to an empty placeholder so callers fill only the sections they
 * use. The deliveryAddress getter and the one-argument copy expose the address section under a
 * shorter name, reading it and swapping it while every other section carries over unchanged.
 */
package app.checkout.model

import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.presentation.checkout.model.AgreementUiModel
import com.lcw.feature.checkout.presentation.checkout.model.BankSelectionUiModel
import com.lcw.feature.checkout.presentation.checkout.model.CreditCardUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryAddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryInformationUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeWarningUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PersonalNumberUiModel

/**
 * Placeholder defaults pass -1 as a first argument, empty strings and lists, and false flags. Each
 * new instance evaluates its own defaults, so the ArrayList inside deliveryInformationUiModel is
 * never shared between instances.
 */
data class CheckoutUiModel(
    val checkoutComponentType: CheckoutComponentType,
    val deliveryTypeUiModel: DeliveryTypeUiModel = DeliveryTypeUiModel(),
    val deliveryAddressUiModel: DeliveryAddressUiModel = DeliveryAddressUiModel(),
    val deliveryInformationUiModel: DeliveryInformationUiModel = DeliveryInformationUiModel("", "", "", ArrayList()),
    val paymentTypeUiModel: PaymentTypeUiModel = PaymentTypeUiModel(
        -1, "", emptyList(), "", emptyList(), emptyList(), "", false, false, "", "", "", false,
        PaymentMethodUiModel(), emptyList()
    ),
    val loanBankSelectionUiModel: BankSelectionUiModel = BankSelectionUiModel(-1, "", emptyList(), false),
    val paymentTypeWarningUiModel: PaymentTypeWarningUiModel = PaymentTypeWarningUiModel("", "", false, "", false, false),
    val agreementUiModel: AgreementUiModel = AgreementUiModel("", "", "", "", "", false, false, false),
    val masterPassCreditCardUIModel: MasterPassCreditCardUiModel = MasterPassCreditCardUiModel(),
    val personalNumberUiModel: PersonalNumberUiModel = PersonalNumberUiModel(),
    val creditCardUiModel: CreditCardUiModel = CreditCardUiModel()
) {
    /** The delivery address section, under the name the checkout list's second form reads and copies. */
    val deliveryAddress: DeliveryAddressUiModel get() = deliveryAddressUiModel

    /**
     * A positional DeliveryAddressUiModel argument cannot match the generated copy's first
     * parameter, so it resolves here and delegates with only deliveryAddressUiModel replaced.
     */
    fun copy(deliveryAddress: DeliveryAddressUiModel): CheckoutUiModel = copy(deliveryAddressUiModel = deliveryAddress)
}
