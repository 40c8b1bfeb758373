/*
 * Bundles three remote operations behind one suspending function type. Each constructor sets a
 * kind code and fills only its own group of fields, leaving the rest null, and invoke dispatches
 * on that code. The search kind runs a container call on the container's scope and emits its
 * result to the collector passed in as receiver. The other two ignore the receiver, call a
 * service, and turn the HTTP response into Success, a RetryResult carrying a follow-up action, or
 * a Failure. Exceptions thrown while building or sending those requests are returned through
 * RemoteDataSource.exceptionResult rather than thrown.
 */
package app.checkout3

import app.basket.mapper.OrderReturnMapper
import app.checkout.address3.OrderRepository
import app.checkout.address3.OrderResultAction
import app.inject.LazyProvider
import app.network.ErrorModel
import app.network.error.ErrorMapper
import app.network.model.BaseResponse
import app.network.source.RemoteDataSource
import app.orderreturn.completereturn.CompleteReturnRequest
import app.repository.RepositoryHolder
import app.checkout3.ServiceCallSuspend
import app.requests.UserResultAction
import app.user.model.UpdateCustomerRequest
import app.viewmodel.ServiceContainer
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.user.data.service.UserService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import shop.tolook.VelneRioSource

/**
 * Runs one of three calls, chosen by the constructor used:
 * a search emitted to a flow collector, a customer update, or a complete-return request.
 */
class RemoteCallSuspend : suspend (Any?) -> Any? {
    /**
     * Set once by the chosen constructor: 0 for search, 1 for customer update, 2 for complete
     * return. Invoke treats any value other than 0 or 1 as a complete return.
     */
    private val kind: Int

    // Source that created this call.
    private var dataSource: RemoteDataSource? = null

    /**
     * Read only by the search kind, whose code requires its repository to be a ServiceContainer.
     */
    private var holder: RepositoryHolder? = null
    private var keyword: String? = null
    private var categoryId: Long? = null
    private var inStock: Boolean? = null
    private var onSale: Boolean? = null
    private var minPrice: Int? = null
    private var maxPrice: Int? = null
    private var featured: Boolean? = null
    private var page: Int? = null
    private var sortBy: String? = null
    private var sortOrder: String? = null
    private var filters: ArrayList<*>? = null
    private var attributes: List<*>? = null

    /**
     * Only the customer-update kind sets this and the fields below it. Its service must be a
     * LazyProvider that yields a UserService.
     */
    private var userSource: VelneRioSource? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var phoneNumber: String? = null
    private var birthDate: String? = null
    private var smsAllowed: Boolean? = null
    private var emailAllowed: Boolean? = null
    private var callAllowed: Boolean? = null
    private var gender: Int? = null
    private var termsAccepted: Boolean? = null
    private var verificationCode: String? = null
    private var customerId: Long? = null
    private var token: String? = null

    /**
     * Only the complete-return kind sets this and the fields below it. Its serviceProvider must
     * yield an OrderService.
     */
    private var orderRepository: OrderRepository? = null
    private var returnItems: List<*>? = null
    private var orderId: Long? = null
    private var iban: String? = null
    private var accountHolder: String? = null
    private var bankId: Long? = null
    private var addressId: Long? = null
    private var cargoId: Long? = null
    private var description: String? = null
    private var storeId: Long? = null
    private var pickupDate: String? = null
    private var pickupTime: String? = null
    private var returnTypeId: Long? = null
    private var returnNote: String? = null

    /**
     * Search constructor. It never sets dataSource, so dataSource stays null for this kind.
     */
    constructor(
        holder: RepositoryHolder,
        keyword: String?,
        categoryId: Long?,
        inStock: Boolean?,
        onSale: Boolean?,
        minPrice: Int?,
        maxPrice: Int?,
        featured: Boolean?,
        page: Int?,
        sortBy: String?,
        sortOrder: String?,
        filters: ArrayList<*>?,
        attributes: List<*>?,
    ) {
        kind = 0
        this.holder = holder
        this.keyword = keyword
        this.categoryId = categoryId
        this.inStock = inStock
        this.onSale = onSale
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.featured = featured
        this.page = page
        this.sortBy = sortBy
        this.sortOrder = sortOrder
        this.filters = filters
        this.attributes = attributes
    }

    /**
     * Customer-update constructor. Its userSource is non-null because updateCustomer dereferences
     * it with !!.
     */
    constructor(
        dataSource: RemoteDataSource?,
        userSource: VelneRioSource,
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        birthDate: String?,
        smsAllowed: Boolean?,
        emailAllowed: Boolean?,
        callAllowed: Boolean?,
        gender: Int?,
        termsAccepted: Boolean?,
        verificationCode: String?,
        customerId: Long?,
        token: String?,
    ) {
        kind = 1
        this.dataSource = dataSource
        this.userSource = userSource
        this.firstName = firstName
        this.lastName = lastName
        this.email = email
        this.phoneNumber = phoneNumber
        this.birthDate = birthDate
        this.smsAllowed = smsAllowed
        this.emailAllowed = emailAllowed
        this.callAllowed = callAllowed
        this.gender = gender
        this.termsAccepted = termsAccepted
        this.verificationCode = verificationCode
        this.customerId = customerId
        this.token = token
    }

    /**
     * Complete-return constructor. Its orderRepository is non-null because completeReturn
     * dereferences it with !!.
     */
    constructor(
        dataSource: RemoteDataSource?,
        orderRepository: OrderRepository,
        returnItems: List<*>?,
        orderId: Long?,
        iban: String?,
        accountHolder: String?,
        bankId: Long?,
        addressId: Long?,
        cargoId: Long?,
        description: String?,
        storeId: Long?,
        pickupDate: String?,
        pickupTime: String?,
        returnTypeId: Long?,
        returnNote: String?,
    ) {
        kind = 2
        this.dataSource = dataSource
        this.orderRepository = orderRepository
        this.returnItems = returnItems
        this.orderId = orderId
        this.iban = iban
        this.accountHolder = accountHolder
        this.bankId = bankId
        this.addressId = addressId
        this.cargoId = cargoId
        this.description = description
        this.storeId = storeId
        this.pickupDate = pickupDate
        this.pickupTime = pickupTime
        this.returnTypeId = returnTypeId
        this.returnNote = returnNote
    }

    /**
     * The receiver matters only for kind 0, where it must be a FlowCollector. That kind returns
     * Unit after emitting, while kinds 1 and 2 return their mapped result.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                search(receiver as FlowCollector<Any?>)
                Unit
            }
            1 -> updateCustomer()
            else -> completeReturn()
        }
    }

    private suspend fun search(collector: FlowCollector<Any?>) {
        // Passes the stored filters with the container last. It runs them on the container's
        // scope, so the emit below happens back in the caller's context.
        val repository = holder!!.repository as ServiceContainer
        val response = withContext(
            repository.scope,
            ServiceCallSuspend(keyword, categoryId, inStock, onSale, minPrice, maxPrice, featured, page, sortBy, sortOrder, filters, attributes, repository),
        )
        collector.emit(response)
    }

    /**
     * Works in two phases. First it builds and sends the request, turning any exception into an
     * exceptionResult. Then it maps the response, falling back to a Failure built from the body
     * when mapping throws.
     */
    private suspend fun updateCustomer(): Any? {
        val response: Response<BaseResponse> = try {
            val service = (userSource!!.service as LazyProvider<*>).get() as UserService
            // The service expects the international prefix written as "00".
            val phone = phoneNumber?.replace("+", "00")
            // Every update sends null and 2048 in these two positions, whatever the caller passed.
            val request = UpdateCustomerRequest(firstName, lastName, email, phone, birthDate, smsAllowed, emailAllowed, callAllowed, gender, termsAccepted, null, verificationCode, customerId, token, 2048)
            service.updateCustomerBegin(request)
        } catch (e: Exception) {
            return RemoteDataSource.exceptionResult(e)
        }

        try {
            // Non-2xx HTTP responses go to ErrorMapper before the body is read.
            if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)

            // A 2xx response with no body is also mapped to a failure.
            val data = response.body() ?: return ErrorMapper.toFailure(response)
            val rStatus = data.status
            val code = rStatus?.code
            // Success needs a body status code of exactly 200; a 2xx HTTP status alone is not
            // enough. For example, HTTP 200 with body code 2010 yields a RetryResult, not a
            // Success.
            if (code == 200) {
                return Success(data)
            }
            // Any code outside the retry groups becomes a Failure that copies the body's message
            // and code.
            return when (code) {
                // Codes answered with a follow-up action
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                    RetryResult(data, UserResultAction(data, 6))
                // Same handling as the group above, except the follow-up action gets 7 instead of
                // 6.
                2010 -> RetryResult(data, UserResultAction(data, 7))
                // Produces the same Failure as the else branch: the body's status message and code
                // are copied into an ErrorModel.
                2050 -> {
                    val errorModel = ErrorModel()
                    errorModel.message = rStatus?.message
                    errorModel.code = rStatus?.code
                    Failure(errorModel)
                }
                else -> {
                    val errorModel = ErrorModel()
                    errorModel.message = rStatus?.message
                    errorModel.code = rStatus?.code
                    Failure(errorModel)
                }
            }
        } catch (e: Exception) {
            // Reached only if mapping threw. A Failure is rebuilt from the body's status, and if
            // reading the body also throws, that exception goes to exceptionResult.
            try {
                val errorModel = ErrorModel()
                errorModel.message = response.body()?.status?.message
                errorModel.code = response.body()?.status?.code
                return Failure(errorModel)
            } catch (e1: Exception) {
                return RemoteDataSource.exceptionResult(e1)
            }
        }
    }

    /**
     * Follows the same two-phase flow and code table as updateCustomer. The difference is that
     * retry codes carry OrderResultAction with 20, or 21 for code 2010.
     */
    private suspend fun completeReturn(): Any? {
        val response: Response<BaseResponse> = try {
            val service = orderRepository!!.serviceProvider.get() as OrderService
            // A null returnItems makes this cast throw. That exception is caught below and
            // returned through exceptionResult, so no request is sent.
            val items = OrderReturnMapper.toItems(returnItems as List<*>)
            val request = CompleteReturnRequest(orderId, items, iban, accountHolder, bankId, addressId, cargoId, description, storeId, pickupDate, pickupTime, returnTypeId, returnNote)
            service.getCompleteReturn(request)
        } catch (e: Exception) {
            return RemoteDataSource.exceptionResult(e)
        }

        try {
            // Non-2xx HTTP responses are mapped by ErrorMapper without reading the body.
            if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)

            val data = response.body() ?: return ErrorMapper.toFailure(response)
            val rStatus = data.status
            val code = rStatus?.code
            // Only a body status of exactly 200 counts as success. Any other code, including a
            // null status, falls through to the table below.
            if (code == 200) {
                return Success(data)
            }
            return when (code) {
                // Codes answered with a follow-up action
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                    RetryResult(data, OrderResultAction(data, 20))
                // Code 2010 gets its own follow-up action, 21, instead of the 20 used for the
                // group above.
                2010 -> RetryResult(data, OrderResultAction(data, 21))
                // Builds the same Failure as any unlisted code.
                2050 -> {
                    val errorModel = ErrorModel()
                    errorModel.message = rStatus?.message
                    errorModel.code = rStatus?.code
                    Failure(errorModel)
                }
                else -> {
                    val errorModel = ErrorModel()
                    errorModel.message = rStatus?.message
                    errorModel.code = rStatus?.code
                    Failure(errorModel)
                }
            }
        } catch (e: Exception) {
            // A Failure is rebuilt from the body's status when mapping threw. If that read throws
            // as well, its exception is handed to exceptionResult.
            try {
                val errorModel = ErrorModel()
                errorModel.message = response.body()?.status?.message
                errorModel.code = response.body()?.status?.code
                return Failure(errorModel)
            } catch (e1: Exception) {
                return RemoteDataSource.exceptionResult(e1)
            }
        }
    }
}
