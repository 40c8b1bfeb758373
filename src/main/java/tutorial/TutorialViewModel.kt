/*
 * Holds a coroutine dispatcher and a service provider, and six constructors set them. Each one
 * calls the BaseViewModel no-argument constructor, then assigns both properties. The mapper and
 * variant arguments are never stored, so they only decide which overload is chosen.
 */
package tutorial

import base.BaseViewModel
import javax.inject.Provider
import app.basket.mapper.CheckoutModelMapper
import kotlinx.coroutines.CoroutineDispatcher
import app.mapper2.ModelMapper
import app.amount.mapping.UiModelMapper

// The mapper, Boolean and Byte parameters only tell the constructors apart
class TutorialViewModel : BaseViewModel {

    val dispatcher: CoroutineDispatcher
    /**
     * The Provider<*> type drops the service's element type, so get() yields a value that callers
     * must cast.
     */
    val service: Provider<*>

    constructor(
        dispatcher: CoroutineDispatcher,
        tutorialService: Provider<*>,
        mapper: ModelMapper,
    ) : super() {
        this.dispatcher = dispatcher
        this.service = tutorialService
    }

    /**
     * This differs from the first constructor only by the Boolean, which is ignored.
     */
    constructor(
        dispatcher: CoroutineDispatcher,
        noStockService: Provider<*>,
        mapper: ModelMapper,
        variant: Boolean,
    ) : super() {
        this.dispatcher = dispatcher
        this.service = noStockService
    }

    /**
     * A CheckoutModelMapper selects this overload, and the mapper itself is discarded.
     */
    constructor(
        dispatcher: CoroutineDispatcher,
        campaignCouponService: Provider<*>,
        mapper: CheckoutModelMapper,
    ) : super() {
        this.dispatcher = dispatcher
        this.service = campaignCouponService
    }

    constructor(
        dispatcher: CoroutineDispatcher,
        helpService: Provider<*>,
        mapper: UiModelMapper,
    ) : super() {
        this.dispatcher = dispatcher
        this.service = helpService
    }

    /**
     * The Byte separates this from the UiModelMapper overloads with no flag or with a Boolean.
     */
    constructor(
        dispatcher: CoroutineDispatcher,
        prePasswordService: Provider<*>,
        mapper: UiModelMapper,
        variant: Byte,
    ) : super() {
        this.dispatcher = dispatcher
        this.service = prePasswordService
    }

    constructor(
        dispatcher: CoroutineDispatcher,
        briroDexService: Provider<*>,
        mapper: UiModelMapper,
        variant: Boolean,
    ) : super() {
        this.dispatcher = dispatcher
        this.service = briroDexService
    }
}
