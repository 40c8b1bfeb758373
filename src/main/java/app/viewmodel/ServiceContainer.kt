package app.viewmodel

import app.mapper2.ExtraMapper
import app.mapper2.ModelMapper
import app.payment2.PaymentViewModel
import app.product.mapping.CommentSummaryMapper
import app.product.mapping.EvaluationsCameraMappers
import app.config.RemoteConfig
import app.session4.CustomerSessionStore
import base.ErrorMapper
import basket.BasketArgs
import com.lcw.masterpass.data.service.MasterPassService
import coroutine.TaskContext
import country.CountryHelper
import filter.mapper.FilterUiMapper
import kotlinx.serialization.json.Json
import locale.LocaleHelper
import provider.Provider2
import servicecall.ServiceCallContinuation

/**
 * Holds a service together with its helpers; what each field stores depends on the constructor used.
 */
class ServiceContainer : ErrorMapper {
    /**
     * Typed Any because each constructor stores a different type here, so readers must cast
     * according to the constructor that built the instance.
     */
    @JvmField
    val service: Any

    @JvmField
    val scope: TaskContext

    @JvmField
    val helper: Any

    /**
     * Holds a CustomerSessionStore only from the first and third constructors; the second stores a
     * BasketArgs and the fourth a LocaleHelper.
     */
    @JvmField
    val authManager: Any

    /**
     * Holds a PaymentViewModel, a ServiceCallContinuation or an ExtraMapper, depending on the
     * constructor.
     */
    @JvmField
    val masterPassManager: Any

    /** The helper slot under the name the product list's search lambda reads its filter mapper by. */
    val mapper: Any get() = helper

    /** The service slot as the tutorial call reads it: the provider of its TutorialService. */
    val tutorialService: javax.inject.Provider<*> get() = service as javax.inject.Provider<*>

    /** The remote settings and the JSON format the product list's search is signed with; only its constructor sets them. */
    var remoteConfig: RemoteConfig? = null
        private set

    var json: Json? = null
        private set

    constructor(
        payService: MasterPassService,
        viewModelScope: TaskContext,
        paymentErrorMapper: TaskContext,
        authManager: CustomerSessionStore,
        masterPassManager: PaymentViewModel,
    ) : super() {
        service = payService
        scope = viewModelScope
        // Here the helper slot keeps the TaskContext passed as paymentErrorMapper, so it is not a
        // mapper in this case.
        helper = paymentErrorMapper
        this.authManager = authManager
        this.masterPassManager = masterPassManager
    }

    constructor(
        scope: TaskContext,
        commentSummaryMapper: CommentSummaryMapper,
        modelMap: ModelMapper,
        evaluationService: Provider2,
        manager: BasketArgs,
        extra: ServiceCallContinuation,
        evaluationsCameraMappers: EvaluationsCameraMappers,
    ) : super() {
        this.scope = scope
        helper = commentSummaryMapper
        service = evaluationService
        authManager = manager
        masterPassManager = extra
    }

    constructor(
        scope: TaskContext,
        productListService: Provider2,
        commentSummaryMapper: ModelMapper,
        filterUiMapper: FilterUiMapper,
        authManager: CustomerSessionStore,
        extra: ServiceCallContinuation,
    ) : super() {
        this.scope = scope
        service = productListService
        helper = filterUiMapper
        this.authManager = authManager
        masterPassManager = extra
    }

    /** The product list's search form: the third form with the remote settings and the JSON format it signs its query with. */
    constructor(
        scope: TaskContext,
        productListService: Provider2,
        commentSummaryMapper: ModelMapper,
        filterUiMapper: FilterUiMapper,
        authManager: CustomerSessionStore,
        extra: ServiceCallContinuation,
        remoteConfig: RemoteConfig,
        json: Json,
    ) : this(scope, productListService, commentSummaryMapper, filterUiMapper, authManager, extra) {
        this.remoteConfig = remoteConfig
        this.json = json
    }

    constructor(
        scope: TaskContext,
        categoryService: Provider2,
        countryHelper: CountryHelper,
        localeHelper: LocaleHelper,
        extra: ExtraMapper,
    ) : super() {
        this.scope = scope
        service = categoryService
        helper = countryHelper
        authManager = localeHelper
        masterPassManager = extra
    }
}
