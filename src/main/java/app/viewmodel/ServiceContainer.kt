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
import kotlinx.coroutines.suspendCancellableCoroutine
import com.mirovia.turkiye.listener.CompleteRegistrationListener
import com.mirovia.turkiye.listener.AddCardListener
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import hb.ServiceErrorMapper
import masterpass.SaveCardResponse
import app.masterpass.model.GetBankCardImagesRequest
import api.SuccessResult
import api.failureResult
import kotlinx.coroutines.flow.flow
import app.masterpass.model.GetTokenRequest
import app.payment.CardUIModel
import app.savedcards.CardsAdapterUIModel
import com.mirovia.turkiye.enums.AccountKeyType
import com.mirovia.turkiye.enums.MPCurrencyCode
import com.mirovia.turkiye.listener.PaymentResponseListener
import com.mirovia.turkiye.models.payment.PaymentResponse
import com.mirovia.turkiye.listener.AccountAccessRequestListener
import com.mirovia.turkiye.listener.RemoveCardListener
import com.mirovia.turkiye.models.account.CardResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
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

    /** The two slots under the names the constructors take them by, as the MasterPass account calls (accounts/flow) read them. */
    val extra: Any get() = masterPassManager
    val manager: Any get() = authManager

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

    /**
     * Saves the card just paid with (the order confirmation's save-card tap, first form): MasterPass completes the
     * registration that the payment's process token [cardToken] began (the card's alias went with that payment), and
     * its answer's code and description come back. A failed call throws with MasterPass's error text.
     */
    suspend fun saveCard(cardToken: String, cardAlias: String): SaveCardResponse = suspendCancellableCoroutine { cont ->
        (masterPassManager as PaymentViewModel).masterPassFlow.value.completeRegistration(
            cardToken,
            completeRegistrationListener = object : CompleteRegistrationListener {
                override fun onSuccess(mpResponse: MPResponse) {
                    val result = mpResponse.result as GeneralAccountResponse
                    cont.resume(SaveCardResponse(result.responseCode.orEmpty(), result.description.orEmpty()))
                }

                override fun onFailed(serviceError: ServiceError) {
                    cont.resumeWithException(ServiceErrorMapper.toThrowable(serviceError))
                }
            },
        )
    }

    /**
     * Adds the [card] that checkout pays with to the customer's MasterPass account under [cardAlias] (the card form's
     * save box): MasterPass keeps it until the registration is completed ([saveCard]) and answers the process token
     * for that. A failed call throws with MasterPass's error text.
     */
    suspend fun registerCard(card: MPCard, cardAlias: String): String {
        val token = masterPassToken(service as MasterPassService)
        val phone = (authManager as CustomerSessionStore).getCustomer().masterpassPhoneNumber
        return suspendCancellableCoroutine { cont ->
            (masterPassManager as PaymentViewModel).masterPassFlow.value.addCard(
                token, accountKeyType = AccountKeyType.MSISDN, accountKey = phone, card = card, cardAlias = cardAlias, saveCard = true,
                addCardListener = object : AddCardListener {
                    override fun onSuccess(mpResponse: MPResponse) = cont.resume((mpResponse.result as GeneralAccountResponse).token.orEmpty())
                    override fun onFailed(serviceError: ServiceError) = cont.resumeWithException(ServiceErrorMapper.toThrowable(serviceError))
                },
            )
        }
    }

    /**
     * The customer's saved MasterPass cards (the saved cards screen's load, first form): a MasterPass token from the
     * shop, MasterPass's account access by the customer's MasterPass phone number, and each card's bank image by
     * its BIN. A failed call throws with its error text.
     */
    suspend fun getSavedCards(): List<CardsAdapterUIModel> {
        val payService = service as MasterPassService
        val token = masterPassToken(payService)
        val phone = (authManager as CustomerSessionStore).getCustomer().masterpassPhoneNumber
        val account = suspendCancellableCoroutine<CardResponse> { cont ->
            (masterPassManager as PaymentViewModel).masterPassFlow.value.accountAccess(
                token, phone, AccountKeyType.MSISDN, null,
                object : AccountAccessRequestListener {
                    override fun onSuccess(mpResponse: MPResponse) = cont.resume(mpResponse.result as CardResponse)
                    override fun onFailed(serviceError: ServiceError) = cont.resumeWithException(ServiceErrorMapper.toThrowable(serviceError))
                },
            )
        }
        val images = payService.getBankCardImages(GetBankCardImagesRequest(account.cards.map { it.cardBin }))
            .body()?.bankCardImages.orEmpty()
        return account.cards.map { card ->
            CardsAdapterUIModel(
                CardUIModel(
                    card.cardAlias, card.cardState, card.maskedCardNumber, card.uniqueCardNumber, card.cardType,
                    card.productName.orEmpty(), card.cardBin, card.cardIssuerIcaNumber.orEmpty(), card.cardValidationType,
                    card.isDefaultCard, card.expireSoon, card.isExpired, card.isMasterpassMember,
                ),
                images.firstOrNull { it.binNumber == card.cardBin }?.imageUrl.orEmpty(),
            )
        }
    }

    /**
     * Pays with the saved MasterPass [card] (checkout's saved card, first form): MasterPass charges the card by its
     * unique number, and the payment's token comes back for the shop's MasterPass completion. A failed call throws
     * with MasterPass's error text.
     */
    suspend fun payWithSavedCard(card: CardUIModel): String {
        val token = masterPassToken(service as MasterPassService)
        val answer = suspendCancellableCoroutine<PaymentResponse> { cont ->
            (masterPassManager as PaymentViewModel).masterPassFlow.value.payment(
                token, mpCvv = null, currencyCode = MPCurrencyCode.TRY, uniqueId = card.uniqueCardNumber, installmentCount = 1,
                paymentListener = object : PaymentResponseListener {
                    override fun onSuccess(mpResponse: MPResponse) = cont.resume(mpResponse.result as PaymentResponse)
                    override fun onFailed(serviceError: ServiceError) = cont.resumeWithException(ServiceErrorMapper.toThrowable(serviceError))
                },
            )
        }
        return answer.token
    }

    /** The bank card images of cards by their BINs (a card number's first eight digits), one result: SuccessResult with the images, or a failure (SwitchInvoker kind 3). */
    fun loadCards(bins: List<String>) = flow {
        emit(
            try {
                SuccessResult((service as MasterPassService).getBankCardImages(GetBankCardImagesRequest(bins)).body()?.bankCardImages.orEmpty())
            } catch (e: Exception) {
                failureResult(e)
            }
        )
    }

    /** Deletes [card] from the customer's MasterPass cards (first form). A failed call throws with its error text. */
    suspend fun deleteSavedCard(card: CardUIModel) {
        val token = masterPassToken(service as MasterPassService)
        suspendCancellableCoroutine<Unit> { cont ->
            (masterPassManager as PaymentViewModel).masterPassFlow.value.removeCard(
                token, card.uniqueCardNumber, null,
                object : RemoveCardListener {
                    override fun onSuccess(mpResponse: MPResponse) = cont.resume(Unit)
                    override fun onFailed(serviceError: ServiceError) = cont.resumeWithException(ServiceErrorMapper.toThrowable(serviceError))
                },
            )
        }
    }

    /** The token that MasterPass's account calls are authorized with, as the shop hands it out. */
    private suspend fun masterPassToken(payService: MasterPassService): String {
        val response = payService.getToken(GetTokenRequest())
        return checkNotNull(response.body()?.masterPassToken) { "MasterPass token request failed: HTTP ${response.code()}" }
    }
}
