package app.checkout.address3

import app.checkout.address3.AddressRequest
import app.mapper2.CheckoutMapper
import app.mapper2.ResponseMapper
import app.basket.mapper.AddressRuleMapper
import mapper.CheckoutMapper as BasketCheckoutMapper
import app.basket.mapper.CheckoutModelMapper
import args.CheckoutArgs
import country.CountryHelper
import locale.LocaleHelper
import app.error.ErrorMapper
import com.lcw.feature.checkout.data.service.AddressService
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher

// Serves two setups: one built around the home service, one around the address service.
class CheckoutDependencies : ErrorMapper {
    /**
     * Fields are typed Any so either constructor can fill the same slots with different types;
     * readers must know which constructor ran.
     */
    val scope: CoroutineDispatcher
    val service: Lazy<AddressService>
    val helper: Any
    val countryHelper: Any
    val localeHelper: Any
    val extraHelper: Any

    /** The address rules' mapper the address service's setup is given (null in the home service's). */
    val ruleMapper: AddressRuleMapper?

    /** The scope's dispatcher under the name the product list's request lambda runs on. */
    val dispatcher: CoroutineDispatcher get() = scope

    constructor(
        scope: CoroutineDispatcher,
        homeService: Lazy<AddressService>,
        helper: CheckoutArgs,
        countryHelper: CountryHelper,
        localeHelper: LocaleHelper,
        extraHelper: AddressRequest,
    ) : super() {
        this.scope = scope
        this.service = homeService
        this.helper = helper
        this.countryHelper = countryHelper
        this.localeHelper = localeHelper
        this.extraHelper = extraHelper
        this.ruleMapper = null
    }

    /**
     * Here countryHelper holds a CheckoutMapper, localeHelper a CheckoutModelMapper and
     * extraHelper a ResponseMapper, whatever the field names suggest.
     */
    constructor(
        scope: CoroutineDispatcher,
        addressService: Lazy<AddressService>,
        ruleMapper: AddressRuleMapper,
        helper: BasketCheckoutMapper,
        firstModelMapper: CheckoutModelMapper,
        countryHelper: CheckoutMapper,
        secondModelMapper: CheckoutModelMapper,
        localeHelper: CheckoutModelMapper,
        extraHelper: ResponseMapper,
    ) : super() {
        this.scope = scope
        this.service = addressService
        this.helper = helper
        this.countryHelper = countryHelper
        this.localeHelper = localeHelper
        this.extraHelper = extraHelper
        this.ruleMapper = ruleMapper
    }
}
