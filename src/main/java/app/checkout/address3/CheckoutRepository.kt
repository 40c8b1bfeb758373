package app.checkout.address3

import app.basket.mapper.CheckoutMapper
import app.basket.mapper.CheckoutModelMapper
import app.basket.mapper.ShoppingCartMapper
import app.checkout.mapping.CommerceModelMapper
import app.location.LocationModule
import network.error.ErrorMapper

/**
 * Holds the mappers and service providers used by the checkout requests.
 */
class CheckoutRepository(
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val addressMapper: CheckoutMapper,
    private val cityMapper: CheckoutMapper,
    private val countryMapper: CheckoutMapper,
    private val regionMapper: CheckoutMapper,
    private val ruleMapper: CheckoutModelMapper,
    private val paymentMapper: ShoppingCartMapper,
    stateMapper: CheckoutModelMapper,
    locationMapper: CheckoutModelMapper,
    deliveryMapper: CheckoutModelMapper,
    wishListMapper: CheckoutModelMapper,
    private val analytics: LocationModule,
    commerceMapper: CommerceModelMapper,
    private val checkoutService: ru0.a<*>,
    private val geoBlockingService: ru0.a<*>,
) : ErrorMapper()
