/*
 * Resolves, once at construction, the localized texts and area code that the gift card purchase
 * screen displays. Because it is a data class, its equality and copy depend only on the four
 * constructor values, not on these derived strings.
 */
package accountform

import com.belrator.android.R
import country.CountryHelper
import app.locale.LocalizedStrings

data class BuyGiftCardViewState(
    private val stringResourceManager: LocalizedStrings,
    private val countryHelper: CountryHelper,
    private val phonePattern: String,
    private val phoneRegex: String
) {
    /**
     * ContactPickerCallback reads this value to set the phone input's area code before it writes a
     * picked number.
     */
    val countryCode = countryHelper.getAreaCode2()
    /**
     * Each label is fetched only once, here, so a locale change appears only in a newly built
     * instance.
     */
    val buyTitle = stringResourceManager.getString(R.string.giftCardBuyTitle)
    val selectThemeText = stringResourceManager.getString(R.string.giftCardSelectTheme)
    val amountLabel = stringResourceManager.getString(R.string.giftCardAmount)
    val chooseAmountText = stringResourceManager.getString(R.string.chooseCardAmount)
    val senderNameLabel = stringResourceManager.getString(R.string.senderNameSurname)
    val receiverEmailHint = stringResourceManager.getString(R.string.enterReceiverEmailAddress)
    val typeNameSurnameHint = stringResourceManager.getString(R.string.typeNameSurnamePlaceholder)
    val digitalShipmentLabel = stringResourceManager.getString(R.string.digitalGiftCardShipment)
    val phoneLabel = stringResourceManager.getString(R.string.phone)
    val emailLabel = stringResourceManager.getString(R.string.email)
    val invalidPhoneMessage =
        stringResourceManager.getString(R.string.pleaseEnterValidPhoneNumber)
    val rulesLabel = stringResourceManager.getString(R.string.rules)
    val giftCardContractLabel = stringResourceManager.getString(R.string.giftCardContract)
    val mustAcceptConditionText = stringResourceManager.getString(R.string.mustAndCondition)
    val checkContractMessage = stringResourceManager.getString(R.string.checkGiftCardContract)
    val goToPaymentLabel = stringResourceManager.getString(R.string.goToPayment)
    val personalDataText = stringResourceManager.getString(R.string.processedYourPersonalData)
    val clarificationText = stringResourceManager.getString(R.string.clarificationText)
}
