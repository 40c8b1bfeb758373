/*
 * Bundles page rules, saved bank accounts, selectable countries with the chosen country id, a
 * geo-blocking flag and the IBAN regex and pattern in one value.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel

data class NewIbanUiState(
    val accountRuleList: List<GetPageRulesUiModel>,
    val bankAccountList: List<BankAccount>,
    val geoCountryList: ArrayList<GeoCountryItem>,
    val selectedCountryId: Long = -1L,
    val isGeoBlocking: Boolean,
    val ibanRegex: String,
    val ibanPattern: String
)
