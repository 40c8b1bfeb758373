/*
 * Runs an address query for one user on the IO dispatcher, then maps its result into a country
 * address rule using the address, default flag, country code and postal code given at
 * construction.
 */
package app.checkout.address3

import app.basket.mapper.AddressRuleMapper
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.CountryAddressRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads country address rules and maps them to CountryAddressRule.
 */
internal class AddressRuleLoader(
    private val dependencies: CheckoutDependencies,
    private val userId: Long?,
    private val address: AddressUiModel,
    private val useDefault: Boolean,
    private val countryCode: String,
    private val postalCode: String,
) {
    suspend fun load(): ApiResult<CountryAddressRule> {
        // The cast throws ClassCastException before any query runs if the helper is not an
        // AddressRuleMapper.
        val mapper = dependencies.helper as AddressRuleMapper
        return withContext(Dispatchers.IO) {
            AddressQueryCoroutine(dependencies, userId).invoke()
        }.mapApiResult { response ->
            mapper.buildCountryRules(response, address, useDefault, countryCode, postalCode)
        }
    }
}
