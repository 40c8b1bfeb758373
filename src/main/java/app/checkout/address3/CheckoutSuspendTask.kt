/*
 * Runs one of nine suspend bodies, picked by an integer kind, over up to seven loosely typed slots
 * that each constructor fills in its own order. Each body casts the slots back to the types its
 * constructor stored. Network bodies build a request, call a service or repository, and return a
 * Success, ApiFailure, Failure or RetryResult value. The other bodies run a recomposition with
 * animation-scale tracking, fold a value through preference migrations, or emit a query result
 * into a flow collector. The slot a constructor writes must match the slot its branch reads, so
 * constructors and branches have to be changed together.
 */
package app.checkout.address3

import android.view.View

import androidx.compose.runtime.b_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.y1_2
import androidx.compose.runtime.z1_2
import androidx.lifecycle.LifecycleOwner

import animation.ScaleCollector

import calls.CollectionsCall

import cleanup.MigrationCleanUp

import favorite.collection.model.MoveOptionsBetweenCollectionsRequest

import com.lcw.feature.checkout.data.service.PayuService
import com.lcw.feature.checkout.data.service.PrePasswordService
import com.lcw.feature.precheckout.domain.model.pelriRo.ResultUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.UpdateShopperProfileInfoUiModel

import config.PayuConfig

import datasource.DataSource

import app.network.ErrorModel

import favorite.model.AddOrRemoveFavoriteRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mapper.MoveOptionsMapper

import mapping.FavoriteMapper

import migration.PreferencesMigration
import migration.PreferencesView

import model.ErrorType

import network.ErrorMapper

import checkout.creditcard2.PayuCreateTokenRequest

import platform.AnimationScale
import platform.DurationScale
import platform.RecomposerLifecycleObserver

import prepassword.PrePasswordDataSource

import recompose.RecomposeBlock

import remote.RemoteDataSource

import repository.FavoriteRepository

import prepassword.PrePasswordRequest

import result.ApiFailure
import result.Failure
import result.RetryResult
import result.Success

import retrofit2.HttpException

import usecase.ListQueryUseCase
import usecase.StringQueryUseCase

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Suspend block shared by several call sites; [kind] selects which body runs
 * and how the captured values are read.
 */
class CheckoutSuspendTask private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 6: the data source goes into owner, the four texts into first through fourth, and the
     * fifth text into extra. Branch 6 reads them back in the same order.
     */
    constructor(
        dataSource: DataSource,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        fifthText: String?,
    ) : this(6, dataSource, firstText, secondText, thirdText, fourthText, fifthText)

    /**
     * The caller picks the kind here. Branches 0 and 1 read the request texts from first through
     * fourth and their source from extra, which is where source is stored; owner is not read by
     * either branch.
     */
    constructor(
        owner: RemoteDataSource,
        source: RemoteDataSource,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        kind: Int,
    ) : this(kind, owner, firstText, secondText, thirdText, fourthText, source)

    /**
     * Kind 3 stores firstId in owner and secondId in extra, and shifts the other ids and the
     * repository down. Branch 3 rebuilds the request as (owner, extra, first, second, third),
     * which is firstId, secondId, thirdId, fourthId, fifthId, so the ids keep their original
     * order.
     */
    constructor(
        firstId: Long?,
        secondId: Long?,
        thirdId: Long?,
        fourthId: Long?,
        fifthId: Long?,
        repository: FavoriteRepository,
    ) : this(3, firstId, thirdId, fourthId, fifthId, repository, secondId)

    /**
     * Kind 2: the ids list goes into owner and becomes the last argument of the move-options
     * request in branch 2.
     */
    constructor(
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        ids: ArrayList<*>?,
        dataSource: DataSource,
    ) : this(2, ids, firstText, secondText, thirdText, fourthText, dataSource)

    /**
     * Kind 5 reads only third, the migrations, and fourth, the cleanup list, which the branch
     * appends to.
     */
    constructor(
        migrations: List<*>?,
        cleanUps: ArrayList<Any?>?,
    ) : this(5, null, null, null, migrations, cleanUps, null)

    /**
     * Kind 4: first holds the recomposer, second the lifecycle owner, third the observer, fourth
     * the view and extra the scale reference.
     */
    constructor(
        scaleRef: Ref.ObjectRef<*>,
        recomposer: z1_2,
        lifecycleOwner: LifecycleOwner,
        observer: RecomposerLifecycleObserver,
        view: View,
    ) : this(4, null, recomposer, lifecycleOwner, observer, view, scaleRef)

    constructor(
        useCase: StringQueryUseCase,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
    ) : this(7, null, firstText, secondText, thirdText, useCase, null)

    /**
     * Kind 8 has no branch of its own and runs in the else branch, as does any kind from 8 up. The
     * items list sits in fourth and is passed between the two texts.
     */
    constructor(
        useCase: ListQueryUseCase,
        firstText: String?,
        items: List<*>?,
        secondText: String?,
    ) : this(8, null, firstText, secondText, useCase, items, null)

    /**
     * The receiver differs by kind: kind 4 casts it to a CoroutineScope, kind 5 treats it as the
     * value to migrate, and kinds 7 and up cast it to a FlowCollector.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val dataSource = extra as DataSource
            // The data source and config casts sit outside the try, so a failing cast here is not
            // turned into a Failure.
            val config = dataSource.config as PayuConfig
            try {
                val service = dataSource.service as PayuService
                val primaryHeader = config.primaryHeader.value
                val secondaryHeader = config.secondaryHeader.value
                val request = PayuCreateTokenRequest(
                    first as String?,
                    second as String?,
                    third as String?,
                    fourth as String?
                )
                val response = service.createPayuToken(
                    request,
                    primaryHeader,
                    "1.3.0",
                    secondaryHeader,
                    "application/json",
                    "application/json"
                )
                try {
                    // An unsuccessful response goes to the shared error mapper. A successful
                    // response with no body is reported and becomes an OTHER-type Failure that
                    // carries the HTTP message.
                    if (!response.isSuccessful) ErrorMapper.mapResponseError(response)
                    else {
                        val body = response.body()
                        if (body == null) {
                            ErrorMapper.report(HttpException(response))
                            val error = ErrorModel.fromType(ErrorType.OTHER)
                            error.message = response.message()
                            Failure(error)
                        } else Success(body)
                    }
                } catch (exception: Exception) {
                    // Any exception while mapping the response becomes a fixed Failure with
                    // message "Error" and code 400.
                    val error = ErrorModel()
                    error.message = "Error"
                    error.code = 400
                    Failure(error)
                }
            } catch (exception: Exception) {
                // Exceptions from getting the service, reading the headers or making the call
                // itself are handed to the shared remote exception handler.
                RemoteDataSource.handleException(exception)
            }
        }
        1 -> {
            try {
                val service = (extra as PrePasswordDataSource).serviceProvider.get() as PrePasswordService
                val request = PrePasswordRequest(first as String?, second as String?, third as String?, fourth as String?)
                val response = service.prePassword(request)
                try {
                    if (!response.isSuccessful) ErrorMapper.mapResponseError(response)
                    else {
                        val body = response.body()
                        if (body == null) ErrorMapper.toFailure(response)
                        else {
                            val status = body.status
                            // A null status makes the code null, which falls to the else branch
                            // and gives a Failure whose message and code are null.
                            when (status?.code) {
                                200 -> Success(body)
                                // Each listed code returns the body as an ApiFailure, paired with
                                // a deferred action built from the body.
                                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                                2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                                    ApiFailure(body, DeferredAction(body, 24))
                                2010 -> ApiFailure(body, DeferredAction(body, 25))
                                // Code 2050 and every unlisted code build the same Failure from
                                // the status message and code.
                                2050 -> {
                                    val error = ErrorModel()
                                    error.message = status?.message
                                    error.code = status?.code
                                    Failure(error)
                                }
                                else -> {
                                    val error = ErrorModel()
                                    error.message = status?.message
                                    error.code = status?.code
                                    Failure(error)
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    val error = ErrorModel()
                    // The catch reads the body again for its status message and code, so a null
                    // body gives a Failure whose fields are null.
                    error.message = response.body()?.status?.message
                    error.code = response.body()?.status?.code
                    Failure(error)
                }
            } catch (exception: Exception) {
                RemoteDataSource.handleException(exception)
            }
        }
        2 -> {
            val dataSource = extra as DataSource
            val options = MoveOptionsBetweenCollectionsRequest(
                first as String?,
                second as String?,
                third as String?,
                fourth as String?,
                owner as ArrayList<*>?
            )
            // The call runs on the IO dispatcher. Success and ApiFailure values are mapped to UI
            // models, while Failure and RetryResult pass through unchanged.
            when (val result = withContext(Dispatchers.IO, CollectionsCall(dataSource, null, dataSource, options, 10))) {
                is Success -> Success(MoveOptionsMapper.toUiModel(result.value))
                is ApiFailure -> ApiFailure(MoveOptionsMapper.toUiModel(result.value), result.error)
                is Failure -> result
                is RetryResult -> result
            }
        }
        3 -> {
            val favoriteId = owner as Long?
            val request = AddOrRemoveFavoriteRequest(
                favoriteId,
                extra as Long?,
                first as Long?,
                second as Long?,
                third as Long?
            )
            val repository = fourth as FavoriteRepository
            // The repository call gets the favorite id both on its own and inside the request.
            when (val result = withContext(Dispatchers.IO, RepositoryCall(repository, null, repository, favoriteId, request))) {
                is Success -> Success(FavoriteMapper.toUiModel(result.value))
                is ApiFailure -> ApiFailure(FavoriteMapper.toUiModel(result.value), result.error)
                is Failure -> result
                is RetryResult -> result
            }
        }
        4 -> {
            val observer = third as RecomposerLifecycleObserver
            val lifecycleOwner = second as LifecycleOwner
            var scaleJob: Job? = null
            try {
                // When the reference holds no duration scale, no scale job starts and only the
                // recomposition runs.
                val durationScale = (extra as Ref.ObjectRef<*>).element as DurationScale?
                if (durationScale != null) {
                    val scaleFlow = AnimationScale.flowFor((fourth as View).context.applicationContext)
                    // The factor is set from the flow's current value before collection starts, so
                    // it is correct before the first emission arrives.
                    durationScale.scaleFactor.setFloatValue(scaleFlow.value)
                    // The collector is launched in the receiver scope and is cancelled in the
                    // finally block.
                    scaleJob = (receiver as CoroutineScope).launch(block = ScaleCollector(scaleFlow, durationScale, null, 20))
                }
                val recomposer = first as z1_2
                withContext(
                    recomposer.a_3,
                    RecomposeBlock(recomposer, y1_2(recomposer, null), b_2.l(coroutineContext), null, 1)
                )
            } finally {
                // This cleanup runs whether the recomposition returns, throws or is cancelled. The
                // observer is removed from the lifecycle every time.
                scaleJob?.cancel()
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
            Unit
        }
        5 -> {
            // Migrations run in list order, and each one that applies gets the previous result as
            // input. For example, with migrations A and B where only A applies, the result is A's
            // output and one cleanup is added. An empty list returns the receiver unchanged.
            var value = receiver
            val migrations = third as List<PreferencesMigration>
            val cleanUps = fourth as ArrayList<Any?>
            for (migration in migrations) {
                if (migration.shouldMigrate(value)) {
                    // The cleanup is recorded before migrate runs, so it is already in the list if
                    // migrate throws.
                    cleanUps.add(MigrationCleanUp(migration, null, 10))
                    value = migration.migrate(PreferencesView(migration.sharedPreferences.value, migration.keys), value)
                }
            }
            value
        }
        6 -> {
            val dataSource = owner as DataSource
            val call = t2_2(
                dataSource,
                null,
                dataSource,
                first as String?,
                second as String?,
                third as String?,
                fourth as String?,
                extra as String?,
                25
            )
            when (val result = withContext(Dispatchers.IO, call)) {
                is Success -> {
                    val response = result.value
                    // A missing response or result gives a result code of -1. If successCode is 0,
                    // the model carries ResultUiModel(0).
                    val resultCode = response?.result?.successCode ?: -1
                    Success(UpdateShopperProfileInfoUiModel(ResultUiModel(resultCode)))
                }
                is ApiFailure -> {
                    val response = result.value
                    val resultCode = response?.result?.successCode ?: -1
                    ApiFailure(UpdateShopperProfileInfoUiModel(ResultUiModel(resultCode)), result.error)
                }
                is Failure -> result
                is RetryResult -> result
            }
        }
        7 -> {
            val collector = receiver as FlowCollector<Any?>
            val dataSource = (fourth as StringQueryUseCase).dataSource
            // The query runs on the data source's own dispatcher, and its result, whatever its
            // type, is emitted to the collector.
            val value = withContext(
                dataSource.dispatcher,
                RepositoryCall(dataSource, first as String?, second as String?, third as String?, null, 15)
            )
            collector.emit(value)
        }
        else -> {
            // This branch works like kind 7, but the list-query use case sits in third and the
            // items list in fourth.
            val collector = receiver as FlowCollector<Any?>
            val dataSource = (third as ListQueryUseCase).dataSource
            val value = withContext(
                dataSource.dispatcher,
                RepositoryCall(dataSource, first as String?, fourth as List<*>?, second as String?, null, 17)
            )
            collector.emit(value)
        }
    }
}
