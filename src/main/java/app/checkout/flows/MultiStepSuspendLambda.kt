/*
 * Runs one of nine coroutine bodies from a single suspend-lambda class, picked by a caseId fixed
 * at construction. Each constructor stores its inputs in receiver, firstArg, secondArg and flag,
 * and create copies those fields into a fresh instance bound to a new completion; invoke builds
 * such a copy and starts it through invokeSuspend. invokeSuspend is a state machine: label names
 * the step to resume at, each suspending call sets label before it runs, and a COROUTINE_SUSPENDED
 * return is passed straight up so a later resume re-enters the same case at the next label. Bodies
 * load data through use cases, repositories and services and map the returned resource to UI
 * models, emit into a flow collector, send an event, or emit a press release or cancel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.checkout.flows

import androidx.compose.runtime.MutableState
import datasource.RemoteDataSource as BaseUseCase
import collection.CollectionRequestLambda
import com.google.crypto.tink.internal.s_2
import com.lcw.feature.favorite.domain.model.collection.ui.RemoveOptionsFromCollectionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.masterpass.data.service.MasterPassService
import datasource.RemoteDataSource
import datasource.RemoteDataSourceLambda
import domain.CatalogUseCase
import app.network.ErrorModel
import extensions.orFalse
import favorite.collection.model.OptionDto
import favorite.collection.model.RemoveOptionsFromCollectionRequest as RemoveOptionsRequest
import favorite.collection.model.RemoveOptionsFromCollectionResponse as RemoveOptionsResponse
import java.util.ArrayList
import app.mapper2.HomeMapper
import app.masterpass.model.GetTokenResponse as TokenResponse
import masterpassdata.MasterPassRepository
import app.masterpass.model.GetTokenRequest as TokenRequest
import preferences.AppPreferences
import widget.WidgetRecommendationEmptySearchResponse
import recommendations.RecommendationTopPickResponse as TopPicksResponse
import app.basket.mapper.CheckoutModelMapper as TopPicksMapper
import app.core.AppHelpers as FlagRepository
import repositories.ItemRepository
import requests.UseCaseRequestLambda
import responses.ResponseErrors
import result.Failure
import result.ApiFailure as Loading
import result.ApiResult as Resource
import result.Success
import result.RetryResult as SuccessWithMessage
import retrofit2.Response
import com.lcw.feature.user.data.service.UserService as FlagService
import session.UserProvider
import pelriro.profile.PelriRoViewModel
import pelriro.profile.ShowEditDialog
import sw0.a0_2
import kotlinx.coroutines.CoroutineDispatcher
import tasks.FlagRequestLambda
import tt.g_2
import usecases.TopPicksUseCase
import app.config3.MetadataSource as WarningMessage
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers

/**
 * Suspend lambda that runs one of several bodies, chosen by [caseId].
 */
class MultiStepSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point of the state machine: 0 on the first run and set to the next step just before
     * each suspending call, so a resume continues there; a value a case has no branch for throws
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * Selects both the body invokeSuspend runs and the constructor create calls; 0 to 7 have their
     * own branches, and any other value, which create sets to 8, takes the else branch that reads
     * receiver as s_2.
     */
    val caseId: Int
    /**
     * First per-case input, cast to a different type in each case; it is mutable because case 0
     * gets it from create's value argument and cases clear or move it before suspending.
     */
    var firstArg: Any? = null
    /**
     * Passed through to every case: it picks the guest or user lookup in case 3 and Release or
     * Cancel in case 6, and elsewhere it goes into a request or event.
     */
    val flag: Boolean
    /**
     * Second per-case input; it is fixed once constructed, so create passes it to a new instance
     * rather than reassigning it.
     */
    val secondArg: Any?
    var receiver: Any? = null

    /**
     * Case 6 builder: the press state goes in firstArg and the interaction source in secondArg,
     * while receiver stays null until the body parks the state there before suspending.
     */
    constructor(
        state: MutableState<PressInteraction.Press?>,
        flag: Boolean,
        interactionSource: MutableInteractionSource?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 6
        firstArg = state
        this.flag = flag
        secondArg = interactionSource
    }

    constructor(
        useCase: BaseUseCase,
        list: List<*>?,
        flag: Boolean,
        text: String?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        // The caller supplies the id, so create must pass 2 or 5 explicitly to rebuild the
        // matching case.
        this.caseId = caseId
        receiver = useCase
        firstArg = list
        this.flag = flag
        secondArg = text
    }

    /**
     * Case 4 builder: receiver holds the use case, firstArg the repository whose service is asked
     * for a token, and flag with the nullable enabled value form that token request.
     */
    constructor(
        useCase: BaseUseCase,
        completion: Continuation<Any?>?,
        repository: MasterPassRepository,
        flag: Boolean,
        enabled: Boolean?,
    ) : super(2, completion) {
        caseId = 4
        receiver = useCase
        firstArg = repository
        this.flag = flag
        secondArg = enabled
    }

    /**
     * General builder that create uses for case 1 (view model, profile model, Int) and for case 8
     * (s_2 receiver and two Long ids); the number always lands in secondArg.
     */
    constructor(
        receiver: Any?,
        firstArg: Any?,
        number: Number?,
        flag: Boolean,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.firstArg = firstArg
        secondArg = number
        this.flag = flag
    }

    /**
     * Case 7 builder: name in receiver, option list in firstArg and use case in secondArg, the
     * same layout the body reads back to build the removal request.
     */
    constructor(
        name: String?,
        flag: Boolean,
        list: ArrayList<*>?,
        useCase: CatalogUseCase,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 7
        receiver = name
        this.flag = flag
        firstArg = list
        secondArg = useCase
    }

    /**
     * Case 0 builder: only the repository and flag are stored, and firstArg is filled afterwards
     * by create with the collector passed as the lambda's first argument.
     */
    constructor(
        repository: FlagRepository,
        flag: Boolean,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 0
        secondArg = repository
        this.flag = flag
    }

    /**
     * Case 3 builder, also called inside the else case to make the nested lambda that performs the
     * item lookup.
     */
    constructor(
        flag: Boolean,
        repository: ItemRepository,
        firstId: Long?,
        lastId: Long?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 3
        this.flag = flag
        receiver = repository
        firstArg = firstId
        secondArg = lastId
    }

    /**
     * Returns a fresh instance with the same fields, the given completion and label back at 0, so
     * each invocation runs its own state machine; only case 0 keeps the value argument, and every
     * other case ignores it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        when (caseId) {
            0 -> {
                // The collector handed in as value becomes firstArg, the one input case 0 receives
                // per call.
                val lambda = MultiStepSuspendLambda(secondArg as FlagRepository, flag, completion as Continuation<Any?>)
                lambda.firstArg = value
                lambda
            }
            // Going through the general builder means the Int index travels in secondArg as a
            // Number and is cast back to Int? in the body.
            1 -> MultiStepSuspendLambda(
                receiver as PelriRoViewModel,
                firstArg as ProfileUiModel?,
                secondArg as Int?,
                flag,
                completion as Continuation<Any?>,
                1
            )
            2 -> MultiStepSuspendLambda(
                receiver as CatalogUseCase,
                firstArg as List<*>?,
                flag,
                secondArg as String?,
                completion as Continuation<Any?>,
                2
            )
            3 -> MultiStepSuspendLambda(
                flag,
                receiver as ItemRepository,
                firstArg as Long?,
                secondArg as Long?,
                completion as Continuation<Any?>
            )
            4 -> MultiStepSuspendLambda(
                receiver as BaseUseCase,
                completion as Continuation<Any?>,
                firstArg as MasterPassRepository,
                flag,
                secondArg as Boolean?
            )
            5 -> MultiStepSuspendLambda(
                receiver as TopPicksUseCase,
                firstArg as List<*>?,
                flag,
                secondArg as String?,
                completion as Continuation<Any?>,
                5
            )
            6 -> MultiStepSuspendLambda(
                firstArg as MutableState<PressInteraction.Press?>,
                flag,
                secondArg as MutableInteractionSource?,
                completion as Continuation<Any?>
            )
            7 -> MultiStepSuspendLambda(
                receiver as String?,
                flag,
                firstArg as ArrayList<*>?,
                secondArg as CatalogUseCase,
                completion as Continuation<Any?>
            )
            else -> MultiStepSuspendLambda(
                receiver as s_2,
                firstArg as Long?,
                secondArg as Long?,
                flag,
                completion as Continuation<Any?>,
                8
            )
        }

    /**
     * Starts a run by creating a copy bound to p2 and driving its first step with a Unit success,
     * so the caller gets either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Dispatches on caseId and then on label; every body passes the resumed result to g_2.k, sets
     * label before each suspending call, and hands the marker back unchanged when that call
     * suspends.
     */
    public override fun invokeSuspend(resultBox: Result<Any?>): Any? {
        // The resumed value as the state machine reads it (a failure stays boxed for g_2.k to rethrow).
        val result: Any? = resultBox.value
        // Each suspending call's return value is compared to this by identity to tell a suspension
        // from an immediate result.
        val coroutineSufixedMarker = COROUTINE_SUSPENDED
        when (caseId) {
            // Case 0 has two suspension points: fetching a value with the user service on the
            // repository's secondary dispatcher (label 1), then emitting that value into the
            // collector (label 2).
            0 -> {
                val singleStateFlow: kotlinx.coroutines.flow.FlowCollector<Any?>
                val multiState: Any?
                when (label) {
                    0 -> {
                        singleStateFlow = firstArg as kotlinx.coroutines.flow.FlowCollector<Any?>
                        g_2.k(result)
                        // The data sharing router holds the user service first and its dispatcher second.
                        val repository = secondArg as FlagRepository
                        val service = repository.primary as FlagService
                        // The collector moves from firstArg to receiver before suspending, so the
                        // label 1 branch can take it back after resume.
                        firstArg = null
                        receiver = singleStateFlow
                        label = 1
                        // Label is already 1, so if this call suspends, the resumed value arrives
                        // as result in the label 1 branch and is emitted from there.
                        multiState = a0_2.I(repository.secondary as CoroutineDispatcher, FlagRequestLambda(service, flag, null, 3), this)
                        if (multiState === coroutineSufixedMarker) {
                            return coroutineSufixedMarker
                        }
                    }
                    1 -> {
                        singleStateFlow = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
                        g_2.k(result)
                        multiState = result
                    }
                    // Resume after a suspended emit; the value has already been delivered, so the
                    // body only finishes.
                    2 -> {
                        g_2.k(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both fields are cleared before emitting because the collector now lives in a
                // local and step 2 needs neither.
                firstArg = null
                receiver = null
                label = 2
                // emit is called through an untyped function reference so this object can serve as
                // its continuation.
                val emit = singleStateFlow::emit as (Any?, Continuation<Any?>) -> Any?
                if (emit(multiState, this) === coroutineSufixedMarker) {
                    return coroutineSufixedMarker
                }
                return Unit
            }
            // Case 1 sends one ShowEditDialog event, built from the profile model, the Int and
            // flag, through the view model's events5; label 1 only confirms the send completed.
            1 -> {
                when (label) {
                    0 -> {
                        g_2.k(result)
                        val events = (receiver as PelriRoViewModel).events5
                        val event = ShowEditDialog(firstArg as ProfileUiModel?, secondArg as Int?, flag)
                        label = 1
                        val send = events::send as (Any?, Continuation<Any?>) -> Any?
                        if (send(event, this) === coroutineSufixedMarker) {
                            return coroutineSufixedMarker
                        }
                    }
                    1 -> g_2.k(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 2 runs a UseCaseRequestLambda in mode 1 on Dispatchers.IO, then maps the
            // returned resource with the use case's HomeMapper.
            2 -> {
                val useCases = receiver as CatalogUseCase
                val toResult: Any?
                when (label) {
                    0 -> {
                        g_2.k(result)
                        // The use case fills both the first and third positions of the request,
                        // with the list, flag and text after them and a null in between.
                        val request = UseCaseRequestLambda(
                            useCases,
                            null,
                            useCases,
                            firstArg as List<*>?,
                            flag,
                            secondArg as String?,
                            1
                        )
                        label = 1
                        toResult = a0_2.I(Dispatchers.IO, request, this)
                        if (toResult === coroutineSufixedMarker) {
                            return coroutineSufixedMarker
                        }
                    }
                    1 -> {
                        g_2.k(result)
                        toResult = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resource = toResult as Resource<*>
                val mapper = useCases.mapper as HomeMapper
                // For Success and SuccessWithMessage the WidgetRecommendationEmptySearchResponse
                // data goes through toWidgetUiModel and then toSliderProducts, with
                // SuccessWithMessage keeping its message; Failure and Loading are returned
                // unchanged.
                return when (resource) {
                    is Success<*> -> Success(
                        HomeMapper.toSliderProducts(mapper.toWidgetUiModel(resource.data as WidgetRecommendationEmptySearchResponse))
                    )
                    is SuccessWithMessage -> SuccessWithMessage(
                        HomeMapper.toSliderProducts(mapper.toWidgetUiModel(resource.data as WidgetRecommendationEmptySearchResponse)),
                        resource.message
                    )
                    is Failure, is Loading -> resource
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 3 loads through the repository's remote data source on that source's
            // dispatcher, keyed by the two Long ids, using the guest id when flag is true and the
            // current user's id otherwise.
            3 -> {
                val entTyped = secondArg as Long?
                val cItemId = firstArg as Long?
                val repository = receiver as ItemRepository
                val dataSource = repository.dataSource as RemoteDataSource
                val loaded: Any?
                when (label) {
                    0 -> {
                        g_2.k(result)
                        // The guest path uses label 1 and returns its resource directly, whether
                        // the call finished at once or only after resuming.
                        if (flag) {
                            val appPreferences = repository.preferences as AppPreferences
                            val guestId = appPreferences.guestId
                            label = 1
                            val guestResult = a0_2.I(
                                dataSource.dispatcher,
                                RemoteDataSourceLambda(dataSource, cItemId, entTyped, guestId, null, 0),
                                this
                            )
                            if (guestResult === coroutineSufixedMarker) {
                                return coroutineSufixedMarker
                            }
                            return guestResult as Resource<*>
                        }
                        // currentUser may return null, and then a null user id is passed into the
                        // request.
                        val user = (repository.userProvider as UserProvider).currentUser()
                        val userId = user?.userId
                        label = 2
                        loaded = a0_2.I(
                            dataSource.dispatcher,
                            RemoteDataSourceLambda(dataSource, cItemId, entTyped, userId, null, 1),
                            this
                        )
                        if (loaded === coroutineSufixedMarker) {
                            return coroutineSufixedMarker
                        }
                    }
                    // Resume after the guest call: result is already the resource to return.
                    1 -> {
                        g_2.k(result)
                        return result as Resource<*>
                    }
                    2 -> {
                        g_2.k(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return loaded as Resource<*>
            }
            // Case 4 requests a token with TokenRequest(flag, enabled) and turns the HTTP response
            // into a resource; an exception thrown while calling or resuming becomes
            // BaseUseCase.errorOf(e).
            4 -> {
                val response: Any? = when (label) {
                    0 -> {
                        g_2.k(result)
                        try {
                            val service = (firstArg as MasterPassRepository).service as MasterPassService
                            val request = TokenRequest(flag, secondArg as Boolean?)
                            label = 1
                            val token = (service::getToken as (Any?, Continuation<Any?>) -> Any?)(request, this)
                            if (token === coroutineSufixedMarker) {
                                return coroutineSufixedMarker
                            }
                            token
                        } catch (e: Exception) {
                            return BaseUseCase.errorOf(e)
                        }
                    }
                    1 -> try {
                        g_2.k(result)
                        result
                    } catch (e: Exception) {
                        return BaseUseCase.errorOf(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val resp = response as Response<*>
                    try {
                        // A response outside the 2xx range is returned as
                        // ResponseErrors.unsuccessful before the body is read.
                        if (!resp.isSuccessful) {
                            return ResponseErrors.unsuccessful(resp)
                        }
                        // A missing body returns ResponseErrors.emptyBody instead of a success.
                        val body = resp.body() as TokenResponse? ?: return ResponseErrors.emptyBody(resp)
                        val status = body.status
                        val code = status?.code
                        // The status code in the body, not the HTTP code, picks the outcome: 200
                        // is a plain Success, the listed codes give SuccessWithMessage with
                        // WarningMessage(body, 14), 2010 gives WarningMessage(body, 15), and every
                        // other code, null included, becomes a Failure with the status message and
                        // code; for example, status 2016 yields SuccessWithMessage(body,
                        // WarningMessage(body, 14)).
                        return when (code) {
                            200 -> Success(body)
                            // Codes that still succeed but carry a message
                            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                            2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                                SuccessWithMessage(body, WarningMessage(body, 14))
                            2010 -> SuccessWithMessage(body, WarningMessage(body, 15))
                            2050 -> {
                                val resultData = ErrorModel()
                                resultData.message = status?.message
                                resultData.code = status?.code
                                Failure(resultData)
                            }
                            else -> {
                                val resultData = ErrorModel()
                                resultData.message = status?.message
                                resultData.code = status?.code
                                Failure(resultData)
                            }
                        }
                    } catch (e2: Exception) {
                        // If building the result throws, a Failure is still formed from the status
                        // message and code, which are read again from the response body.
                        val resultData = ErrorModel()
                        val ermsgBody = resp.body() as TokenResponse?
                        resultData.message = ermsgBody?.status?.message
                        resultData.code = (resp.body() as TokenResponse?)?.status?.code
                        return Failure(resultData)
                    }
                } catch (e: Exception) {
                    // The outer catch covers the cast of the response itself and returns errorOf
                    // like the call path does.
                    return BaseUseCase.errorOf(e)
                }
            }
            // Case 5 follows case 2 with request mode 3, but maps TopPicksResponse data through
            // the use case's TopPicksMapper.toUiModel.
            5 -> {
                val dmlStrfcResUc = receiver as TopPicksUseCase
                val request: Any?
                when (label) {
                    0 -> {
                        g_2.k(result)
                        val call = UseCaseRequestLambda(
                            dmlStrfcResUc,
                            null,
                            dmlStrfcResUc,
                            firstArg as List<*>?,
                            flag,
                            secondArg as String?,
                            3
                        )
                        label = 1
                        request = a0_2.I(Dispatchers.IO, call, this)
                        if (request === coroutineSufixedMarker) {
                            return coroutineSufixedMarker
                        }
                    }
                    1 -> {
                        g_2.k(result)
                        request = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resource = request as Resource<*>
                val dmlRepository = dmlStrfcResUc.mapper as TopPicksMapper
                return when (resource) {
                    is Success<*> -> Success(dmlRepository.toUiModel(resource.data as TopPicksResponse))
                    is SuccessWithMessage -> SuccessWithMessage(
                        dmlRepository.toUiModel(resource.data as TopPicksResponse),
                        resource.message
                    )
                    is Failure, is Loading -> resource
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 6 ends a recorded press: it emits Release when flag is true or Cancel otherwise
            // for that press into the interaction source, then clears the state.
            6 -> {
                val state: MutableState<PressInteraction.Press?>
                when (label) {
                    0 -> {
                        state = firstArg as MutableState<PressInteraction.Press?>
                        g_2.k(result)
                        // With no recorded press the body returns at once and leaves the state as
                        // it is.
                        val recendPready = state.value ?: return Unit
                        val interactionSource = secondArg as MutableInteractionSource?
                        val interaction: PressInteraction = if (flag) {
                            PressInteraction.Release(recendPready)
                        } else {
                            PressInteraction.Cancel(recendPready)
                        }
                        // A null interaction source skips the emit, but the state is still reset
                        // below.
                        if (interactionSource != null) {
                            // The state is kept in receiver so the label 1 branch can clear it
                            // after the emit resumes.
                            receiver = state
                            label = 1
                            val emit = interactionSource::emit as (Any?, Continuation<Any?>) -> Any?
                            if (emit(interaction, this) === coroutineSufixedMarker) {
                                return coroutineSufixedMarker
                            }
                        }
                    }
                    1 -> {
                        state = receiver as MutableState<PressInteraction.Press?>
                        g_2.k(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after the emit or when there is no source, so the recorded press is
                // dropped either way.
                state.value = null
                return Unit
            }
            // Case 7 builds a RemoveOptionsRequest from the name, flag and option list, runs it
            // through CollectionRequestLambda in mode 11 on Dispatchers.IO, and maps the resource.
            7 -> {
                val removeOpUc = secondArg as CatalogUseCase
                val multiState: Any?
                when (label) {
                    0 -> {
                        g_2.k(result)
                        val q1 = RemoveOptionsRequest(
                            receiver as String?,
                            flag,
                            firstArg as ArrayList<OptionDto>?
                        )
                        val rmerfc = CollectionRequestLambda(removeOpUc, null, removeOpUc, q1, 11)
                        label = 1
                        multiState = a0_2.I(Dispatchers.IO, rmerfc, this)
                        if (multiState === coroutineSufixedMarker) {
                            return coroutineSufixedMarker
                        }
                    }
                    1 -> {
                        g_2.k(result)
                        multiState = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resource = multiState as Resource<*>
                return when (resource) {
                    is Success<*> -> {
                        // Success and SuccessWithMessage carry a
                        // RemoveOptionsFromCollectionUiModel built from the response's success
                        // value through orFalse, with SuccessWithMessage keeping its message;
                        // Failure and Loading pass through unchanged.
                        val data = resource.data as RemoveOptionsResponse?
                        Success(RemoveOptionsFromCollectionUiModel(data?.success.orFalse()))
                    }
                    is SuccessWithMessage -> {
                        val data = resource.data as RemoveOptionsResponse?
                        SuccessWithMessage(
                            RemoveOptionsFromCollectionUiModel(data?.success.orFalse()),
                            resource.message
                        )
                    }
                    is Failure, is Loading -> resource
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // Any other case id reads the ItemRepository from the s_2 receiver's a field and
                // builds a case 3 lambda with no completion for the same flag and ids, run with
                // the repository's dispatcher.
                when (label) {
                    0 -> {
                        g_2.k(result)
                        val repository = (receiver as s_2).a as ItemRepository
                        val firstId = firstArg as Long?
                        val lastId = secondArg as Long?
                        label = 1
                        val mainMsg = MultiStepSuspendLambda(flag, repository, firstId, lastId, null)
                        // The value from a0_2.I is returned as it is, so a suspension marker
                        // reaches the caller too, and the label 1 branch then returns the resumed
                        // result.
                        return a0_2.I(repository.dispatcher as CoroutineDispatcher, mainMsg, this)
                    }
                    1 -> {
                        g_2.k(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
