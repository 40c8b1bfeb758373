/*
 * Fills checkout view models with localized labels and phone-validation settings. The two
 * validation methods copy the phone regex, the number pattern and the area code onto a given view
 * state. createBankSelection does the same for every loan bank, adds label, hint and error texts,
 * and wraps the result with a title and the selected bank id. The validation values come from the
 * suspending common-config fetch, so every method except getStringResources must run in a
 * coroutine.
 */
package checkout.mapper

import app.config2.ConfigRepository
import app.jalmevel.PriteRixResendInfoViewState
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.checkout.presentation.checkout.model.BankSelectionUiModel
import com.belrator.android.R
import country.CountryHelper
import app.jalmevel.PriteRixResendInfoViewState as ReceiverInfoUiModel

class LoanBankMapper(
    private val stringResourceManager: LocalizedStrings,
    private val countryHelper: CountryHelper,
    private val configManager: ConfigRepository,
) {
    /** The mapper's strings, as the change-password screen builds its labels from them. */
    fun getStringResources(): LocalizedStrings = stringResourceManager


    /**
     * Returns a copy of the view state with the phone regex and pattern from the common config and
     * the area code from the country helper; other fields stay unchanged.
     */
    suspend fun getReceiverValidationParams(info: ReceiverInfoUiModel): ReceiverInfoUiModel {
        val validationConfig = configManager.fetchCommonConfig().validationConfig
        return info.copy(
            phoneRegex = validationConfig.phoneRegex,
            phonePattern = validationConfig.phoneNumberPattern,
            areaCode = countryHelper.getAreaCode2()
        )
    }

    /**
     * Produces the same result as getReceiverValidationParams for the same input; only the order
     * of the copy arguments differs.
     */
    suspend fun getPhoneValidationParams(no: PriteRixResendInfoViewState): PriteRixResendInfoViewState {
        val validationConfig = configManager.fetchCommonConfig().validationConfig
        return no.copy(
            areaCode = countryHelper.getAreaCode2(),
            phoneRegex = validationConfig.phoneRegex,
            phonePattern = validationConfig.phoneNumberPattern
        )
    }

    /**
     * Every bank in the list gets the same texts and validation values, so the list keeps its size
     * and order, and an empty list stays empty.
     */
    suspend fun createBankSelection(
        loanBanks: List<LoanBankUiModel>,
        selectedBankId: Int,
        paymentPlusChanged: Boolean
    ): BankSelectionUiModel {
        val moreInfoFullString = stringResourceManager.getString(R.string.clickShoppingLoanDetail)
        // Takes the last word before the first period, for example "See loan details. Apply now"
        // gives "details". With no period, substringBefore returns the whole string, so the last
        // word of the whole text is used.
        val readMoreLink = moreInfoFullString.substringBefore('.', moreInfoFullString).split(" ").lastOrNull() ?: ""
        // The common config is fetched twice per bank, once for the regex and once for the hint
        // pattern.
        val finalLoanBanks = loanBanks.map { loanBank ->
            loanBank.copy(
                tvTcNo = stringResourceManager.formatString(R.string.requireTitleFormat, stringResourceManager.getString(R.string.idNumber)),
                idNumber = stringResourceManager.getString(R.string .idNumber),
                tcNoHint = stringResourceManager.getString(R.string.typeValidIdNumber),
                tvPhone = stringResourceManager.formatString(R.string.requireTitleFormat, stringResourceManager.getString(R.string.phoneNumber)),
                tvBirthday = stringResourceManager.formatString(R.string.requireTitleFormat, stringResourceManager.getString(R.string.birthday)),
                tvBirthdayHint = stringResourceManager.getString(R.string .birthday),
                areaCode = countryHelper.getAreaCode2(),
                regex = configManager.fetchCommonConfig().validationConfig.phoneRegex,
                hintPattern = configManager.fetchCommonConfig().validationConfig.phoneNumberPattern,
                regexError = stringResourceManager.getString(R.string.pleaseEnterValidPhoneNumber),
                phoneRequiredError = stringResourceManager.getString(R.string.pleaseEnterYourPhoneNumber),
                tvLoanCreditDetail = moreInfoFullString,
                tvLoanCreditDetailSub = readMoreLink
            )
        }
        val title = stringResourceManager.getString(R.string.bankSelection)
        // Arguments are positional: selected bank id, title, mapped banks, then the flag.
        return BankSelectionUiModel(selectedBankId, title, finalLoanBanks, paymentPlusChanged)
    }
}
