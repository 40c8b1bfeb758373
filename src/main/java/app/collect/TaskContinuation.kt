/*
 * Runs one of four suspend tasks, picked by kind, against an owner that each task casts to its own
 * type. Kinds 0 (login) and 1 (form submit) set the CustomerSessionStore loading flag, run a block
 * on the repository's dispatcher, clear the flag and emit the raw ApiResult. Kind 2 (account) and
 * every other kind (profile) run a RequestBlock on Dispatchers.IO and return the result with its
 * data mapped to a UI model. Constructors pack the extra arguments into values, and each task
 * reads them back by fixed index.
 */
package app.collect

import androidx.lifecycle.c1_2
import app.account.model.AccountResponse
import app.auth2.LoginBlock
import app.auth2.PasswordRepository
import app.auth2.RequestBlock
import app.customer.CustomerLoader
import app.data.Repository
import app.form.FormSubmitBlock
import app.login.model.Login
import app.mappers.AccountMappers
import app.mappers.ProfileMapper
import app.profile.ProfileRepository
import app.profile.model.ProfileResponse
import app.session4.CustomerSessionStore
import app.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import result.ApiResult
import result.ApiFailure as Empty
import result.Failure
import result.RetryResult as Retry
import result.Success

/**
 * Suspend block shared by four tasks: the login and the form submission emit their result to a
 * [FlowCollector], the two repository requests return their mapped result. [kind] selects the task.
 */
class TaskContinuation private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: String?,
    private val second: String?,
    private val third: String?,
    private val fourth: String?,
    private val values: Array<Any?>,
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 0, so invoke runs login with holder as owner; fifth to eighth are stored in
     * values[0..3].
     */
    constructor(
        holder: c1_2,
        email: String?,
        password: String?,
        captcha: String?,
        fourth: String?,
        fifth: String?,
        sixth: String?,
        seventh: String?,
        eighth: String?,
    ) : this(0, holder, email, password, captcha, fourth, arrayOf<Any?>(fifth, sixth, seventh, eighth))

    /**
     * Fixes kind 1; the five flags go to values[0..4] in this order, and submit passes them on in
     * the same order.
     */
    constructor(
        actions: SessionActions,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        thirdFlag: Boolean?,
        fourthFlag: Boolean?,
        fifthFlag: Boolean?,
    ) : this(1, actions, first, second, third, fourth, arrayOf<Any?>(firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag))

    /**
     * The caller picks kind. values holds fifth at 0, the three flags at 1..3 and the three values
     * at 4..6. requestAccount reads values[4] as Boolean?, [5] as Int? and [6] as Boolean?, while
     * requestProfile reads [4] and [5] as String? and [6] as Long?, so a non-null argument of the
     * other type fails its cast with ClassCastException.
     */
    constructor(
        repository: Repository,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String?,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        thirdFlag: Boolean?,
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        kind: Int,
    ) : this(
        kind,
        repository,
        first,
        second,
        third,
        fourth,
        arrayOf<Any?>(fifth, firstFlag, secondFlag, thirdFlag, firstValue, secondValue, thirdValue),
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> login(receiver as FlowCollector<Any?>)
        1 -> submit(receiver as FlowCollector<Any?>)
        2 -> requestAccount()
        else -> requestProfile()
    }

    private suspend fun login(collector: FlowCollector<Any?>) {
        val holder = owner as c1_2
        (holder.c as CustomerSessionStore).setLoading(true)
        val repository = holder.b as PasswordRepository
        // The result must be an ApiResult or the cast throws. If the block or the cast throws, the
        // loading reset and the emit below do not run.
        val result = withContext(
            repository.dispatcher,
            LoginBlock(repository, first, second, third, null, 3),
        ) as ApiResult<*>
        if (result is Success<*>) {
            val login = result.data as Login
            val customer = login.customer
            val customerId = customer.customer_id
            // the session is only stored when the login did not come from a new device
            if (!customer.isLoggedWithNewDevice) {
                val sessionState = holder.d as SessionState
                val customerSessionStore = holder.c as CustomerSessionStore
                // setLoggedIn(true) is the last store write, after the state, customer, token, id
                // and confirmation are saved, and the loader then loads the same customerId.
                sessionState.data = login.state
                customerSessionStore.saveCustomer(customer)
                customerSessionStore.setSessionToken(login.session_token)
                customerSessionStore.setCustomerId(customerId)
                customerSessionStore.setImageSearchConfirmation(login.image_search.confirmation)
                customerSessionStore.setLoggedIn(true)
                (holder.e as CustomerLoader).load(customerId)
            }
        }
        // Checked separately from Success, so a result that is neither Success nor Retry changes
        // only the loading flag.
        if (result is Retry<*>) {
            // error code 2070 turns on the captcha requirement
            if (result.error.code == 2070) {
                (holder.c as CustomerSessionStore).setCaptchaRequired(true)
            }
        }
        (holder.c as CustomerSessionStore).setLoading(false)
        // The result is emitted unchanged whatever its outcome, and only after loading has been
        // cleared.
        collector.emit(result)
    }

    private suspend fun submit(collector: FlowCollector<Any?>) {
        val actions = owner as SessionActions
        val customerSessionStore = actions.sessionStore
        customerSessionStore.setLoading(true)
        val repository = actions.repository
        // The flags are read from values[0..4], and the trailing null fills FormSubmitBlock's last
        // parameter.
        val result = withContext(
            repository.dispatcher,
            FormSubmitBlock(
                repository,
                first,
                second,
                third,
                fourth,
                values[0] as Boolean?,
                values[1] as Boolean?,
                values[2] as Boolean?,
                values[3] as Boolean?,
                values[4] as Boolean?,
                null,
            ),
        ) as ApiResult<*>
        // Reset before the emit, the same order as login. A throw in the block skips it.
        customerSessionStore.setLoading(false)
        collector.emit(result)
    }

    private suspend fun requestAccount(): ApiResult<*> {
        val repository = owner as PasswordRepository
        // Unlike login and submit, this runs on Dispatchers.IO rather than the repository's
        // dispatcher, and the repository is passed as both the first and third argument.
        val result = withContext(
            Dispatchers.IO,
            RequestBlock(
                repository,
                null,
                repository,
                first,
                second,
                third,
                fourth,
                values[0] as String?,
                values[1] as Boolean?,
                values[2] as Boolean?,
                values[3] as Boolean?,
                values[4] as Boolean?,
                values[5] as Int?,
                values[6] as Boolean?,
            ),
        ) as ApiResult<*>
        val mappers = repository.mappers as AccountMappers
        // Success and Retry data are remapped through accountMapper, and Retry keeps its original
        // error. Failure and Empty results pass through untouched, so their types stay unmapped.
        return when (result) {
            is Success<*> -> Success(mappers.accountMapper.toUiModel(result.data as AccountResponse))
            is Retry<*> -> Retry(mappers.accountMapper.toUiModel(result.data as AccountResponse), result.error)
            is Failure, is Empty -> result
        }
    }

    private suspend fun requestProfile(): ApiResult<*> {
        val repository = owner as ProfileRepository
        val result = withContext(
            Dispatchers.IO,
            RequestBlock(
                repository,
                null,
                repository,
                first,
                second,
                third,
                fourth,
                values[0] as String?,
                values[1] as Boolean?,
                values[2] as Boolean?,
                values[3] as Boolean?,
                values[4] as String?,
                values[5] as String?,
                values[6] as Long?,
            ),
        ) as ApiResult<*>
        val mapper = repository.mapper as ProfileMapper
        // Same mapping rule as requestAccount, using ProfileMapper: data is converted for Success
        // and Retry, and Retry's error is carried over.
        return when (result) {
            is Success<*> -> Success(mapper.toUiModel(result.data as ProfileResponse))
            is Retry<*> -> Retry(mapper.toUiModel(result.data as ProfileResponse), result.error)
            is Failure, is Empty -> result
        }
    }
}
