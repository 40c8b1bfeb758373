/*
 * Runs one of three suspending jobs as a resumable state machine: the constructor used fixes
 * variant, label records where execution stopped, and first through sixth carry the arguments plus
 * any value that must outlive a suspension. Variant 0 gets a value from CheckoutRequestLambda
 * through CoroutineRunner.withContext on the ProductFetcher's dispatcher and emits it to a
 * FlowCollector. Variant 1 turns a ProductListRequest into a tag, search-tag or category query,
 * encodes it with sorted keys, passes it to ProductListRequestLambda with Dispatchers.IO and maps
 * the response to a ProductsUiModel. Variant 2 does the same with AddressUpdateFlow and maps the
 * inserted address to an AddressUiModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.remote

import mapper.CheckoutMapper
import checkout.address.InsertCustomerAddressResponse
import app.checkout.address3.CheckoutDependencies
import app.config.RemoteConfig
import filter.mapper.FilterUiMapper
import app.parcel.ProductsUiModel
import app.mapper2.ModelMapper
import app.precheckout.products.EventDataRequest
import app.precheckout.products.ProductsRequest
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import app.viewmodel.ServiceContainer
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import app.coroutines.CoroutineRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.file.IllegalBranchException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import product.dto.BaseProductResponse
import requests.CheckoutRequestLambda
import search.ProductListRequestLambda

// Holds one of three suspend blocks; variant selects which one runs.
class ProductListSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Suspension point: 0 before the first step, 1 while waiting for the withContext result, 2
     * (variant 0 only) while waiting for emit; any other value on resume throws
     * IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Set once by the constructor to 0, 1 or 2; create passes the fields to the matching
     * constructor, so the new instance keeps the variant.
     */
    @JvmField val variant: Int
    /**
     * The shared slots mean different things per variant: third holds the ProductFetcher in
     * variant 0, the search tag in variant 1 and optionalText in variant 2.
     */
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val id: Long
    /**
     * fifth and sixth hold the second and third ids in variant 0, the sort text and category name
     * in variant 1, and the second optional id and text in variant 2.
     */
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    constructor(owner: ProductFetcher?, firstId: Long?, id: Long, secondId: Long?, thirdId: Long?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        third = owner
        fourth = firstId
        this.id = id
        fifth = secondId
        sixth = thirdId
    }

    /**
     * The id is used only by the category query, which is chosen when both tag and searchTag are
     * empty.
     */
    constructor(
        container: ServiceContainer?,
        tag: String?,
        searchTag: String?,
        request: ProductListRequest?,
        sortText: String?,
        id: Long,
        categoryName: String?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        first = container
        second = tag
        third = searchTag
        fourth = request
        fifth = sortText
        this.id = id
        sixth = categoryName
    }

    /**
     * optionalId goes to fourth and optionalText to third, the reverse of parameter order; create
     * and invokeSuspend read them back the same way, so the values stay paired.
     */
    constructor(
        dependencies: CheckoutDependencies?,
        id: Long,
        entities: List<*>?,
        optionalId: Long?,
        optionalText: String?,
        secondOptionalId: Long?,
        secondOptionalText: String?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 2
        first = dependencies
        this.id = id
        second = entities
        fourth = optionalId
        third = optionalText
        fifth = secondOptionalId
        sixth = secondOptionalText
    }

    /**
     * Builds a new instance with label 0 from this one's fields and the given completion. Only
     * variant 0 keeps value, storing the collector; variants 1 and 2 discard the scope passed in.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val owner = third as ProductFetcher?
                val firstId = fourth as Long?
                val secondId = fifth as Long?
                val thirdId = sixth as Long?
                val lambda = ProductListSuspendLambda(owner, firstId, id, secondId, thirdId, completion as Continuation<Any?>)
                lambda.second = value
                return lambda
            }
            1 -> {
                val container = first as ServiceContainer?
                val tag = second as String?
                val searchTag = third as String?
                val request = fourth as ProductListRequest?
                val sortText = fifth as String?
                val categoryName = sixth as String?
                return ProductListSuspendLambda(container, tag, searchTag, request, sortText, id, categoryName, completion as Continuation<Any?>)
            }
            else -> {
                val dependencies = first as CheckoutDependencies?
                val entities = second as List<*>?
                val optionalId = fourth as Long?
                val optionalText = third as String?
                val secondOptionalId = fifth as Long?
                val secondOptionalText = sixth as String?
                return ProductListSuspendLambda(dependencies, id, entities, optionalId, optionalText, secondOptionalId, secondOptionalText, completion as Continuation<Any?>)
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            // Each call steps a new instance from create, so this object's label never advances;
            // the return is either the finished value or COROUTINE_SUSPENDED.
            0 -> return (create(o as FlowCollector<Any?>?, o1 as Continuation<*>) as ProductListSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> return (create(o as CoroutineScope?, o1 as Continuation<*>) as ProductListSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(o as CoroutineScope?, o1 as Continuation<*>) as ProductListSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                // On the first step the collector comes from second; on a label-1 resume it is
                // reread from first, since second was cleared before suspending.
                var collector = second as FlowCollector<Any?>?
                val suspended: Any = COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 means emit already ran and suspended; a failure from it is
                        // rethrown, otherwise the block ends with Unit.
                        o.throwOnFailure()
                        return Unit
                    }
                    collector = first as FlowCollector<Any?>?
                    o.throwOnFailure()
                    result = o.value
                } else {
                    o.throwOnFailure()
                    // third must hold a ProductFetcher here, although the constructor accepts
                    // null.
                    val dependencies = (third as ProductFetcher).dependencies
                    val firstId = fourth as Long?
                    val secondId = fifth as Long?
                    val thirdId = sixth as Long?
                    second = null
                    // The collector moves from second to first and label becomes 1 before
                    // withContext is called, so a suspended call resumes through the label-1
                    // branch with the collector intact.
                    first = collector
                    label = 1
                    result = CoroutineRunner.withContext(
                        dependencies.dispatcher,
                        CheckoutRequestLambda(dependencies, firstId, id, secondId, thirdId, null),
                        this
                    )
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Both slots are cleared and label set to 2 before emit, so a suspended emit
                // resumes into the branch that only checks for failure.
                second = null
                first = null
                label = 2
                if ((collector!!::emit as (Any?, Continuation<Any?>) -> Any?)(result, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                // These container parts are read again on every entry, including a resume, because
                // they are not kept in the fields.
                val container = first as ServiceContainer
                val mapper = container.mapper as FilterUiMapper
                val remoteConfig = container.remoteConfig as RemoteConfig
                val json: Json = container.json as Json
                val suspended = COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o.throwOnFailure()
                    result = o.value
                } else {
                    o.throwOnFailure()
                    val tag = second as String
                    val searchTag = third as String
                    val request = fourth as ProductListRequest
                    val sortText = fifth as String?
                    val categoryName = sixth as String?
                    val baseRequest = ModelMapper.toSearchRequest(request)
                    // A non-empty tag wins over the search tag, which wins over the category: with
                    // tag "" and searchTag "shoes" the query type is SearchTag carrying "shoes",
                    // and only the category query carries id and categoryName.
                    val filteredRequest = if (tag.length > 0) {
                        ProductsRequest.copyWith(baseRequest, "Tag", EventDataRequest(254, null, tag, null), sortText)
                    } else if (searchTag.length > 0) {
                        ProductsRequest.copyWith(baseRequest, "SearchTag", EventDataRequest(254, null, searchTag, null), sortText)
                    } else {
                        ProductsRequest.copyWith(baseRequest, "Category", EventDataRequest(63, id, null, categoryName), sortText)
                    }
                    val encodedRequest = json.encodeToString(ProductsRequest.serializer(), filteredRequest)
                                        // Round-trips the request through a sorted map so its keys are in a stable order.
                    val sortedMap = json.decodeFromString(JsonObject.serializer(), encodedRequest).toSortedMap()
                    val sortedJson = JsonObject(sortedMap)
                    val requestBody = json.encodeToString(JsonObject.serializer(), sortedJson)
                    var matched = false
                    // matched is true only when tagFilterEnabled is on and some keyword occurs,
                    // case-sensitively, in the event data name (empty when absent): keyword "sale"
                    // matches "summer sale" but not "Summer Sale", and an empty keyword matches
                    // any name.
                    if (remoteConfig.features().tagFilterEnabled) {
                        val keywords = remoteConfig.filterKeywords() as Iterable<*>
                        // An empty collection skips the loop; an Iterable that is not a Collection
                        // is always iterated, and the first match ends it.
                        if (keywords !is Collection<*> || !keywords.isEmpty()) {
                            for (item in keywords) {
                                val keyword = item as String
                                val name = filteredRequest.eventData?.name ?: ""
                                if (name.contains(keyword, false)) {
                                    matched = true
                                    break
                                }
                            }
                        }
                    }
                    val defaultDispatcher = Dispatchers.Default
                    val ioDispatcher = Dispatchers.IO
                    // The block receives the container twice, the filtered request, the sorted
                    // JSON string and the keyword flag.
                    val block = ProductListRequestLambda(container, null, container, filteredRequest, requestBody, matched)
                    label = 1
                    result = CoroutineRunner.withContext(ioDispatcher, block, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Success and RetryResult bodies are mapped to ProductsUiModel, RetryResult
                // keeping its retry value; ApiFailure and Failure are returned unchanged, and any
                // other value, null included, throws IllegalBranchException.
                var response: Any? = result as ApiResult<*>?
                if (response is Success<*>) {
                    val body = response.value as BaseProductResponse?
                    val model: ProductsUiModel = mapper.toFilterUiModel(body?.data)
                    response = Success(model)
                } else if (response is RetryResult<*>) {
                    val retryResult = response
                    val body = retryResult.value as BaseProductResponse?
                    val model: ProductsUiModel = mapper.toFilterUiModel(body?.data)
                    val retry = retryResult.retry
                    response = RetryResult(model, retry)
                } else if (response !is ApiFailure && response !is Failure) {
                    throw IllegalBranchException(0)
                }
                return response
            }
            else -> {
                // Variant 2 has a single suspension point, so only labels 0 and 1 are valid.
                val suspended: Any = COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o.throwOnFailure()
                    result = o.value
                } else {
                    o.throwOnFailure()
                    val dependencies = first as CheckoutDependencies?
                    val entities = second as List<*>?
                    val optionalId = fourth as Long?
                    val optionalText = third as String?
                    val secondOptionalId = fifth as Long?
                    val secondOptionalText = sixth as String?
                    val defaultDispatcher = Dispatchers.Default
                    val ioDispatcher = Dispatchers.IO
                    // AddressUpdateFlow receives dependencies twice, then id, entities and the
                    // optional values in parameter order.
                    val block = AddressUpdateFlow(dependencies, null, dependencies, id, entities, optionalId, optionalText, secondOptionalId, secondOptionalText)
                    label = 1
                    result = CoroutineRunner.withContext(ioDispatcher, block, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Same result mapping as variant 1, except that the body is an
                // InsertCustomerAddressResponse whose address, possibly null, becomes an
                // AddressUiModel.
                var response: Any? = result as ApiResult<*>?
                if (response is Success<*>) {
                    val body = response.value as InsertCustomerAddressResponse?
                    val model: AddressUiModel = CheckoutMapper.toAddressUiModel(body?.address)
                    response = Success(model)
                } else if (response is RetryResult<*>) {
                    val retryResult = response
                    val body = retryResult.value as InsertCustomerAddressResponse?
                    val model: AddressUiModel = CheckoutMapper.toAddressUiModel(body?.address)
                    val retry = retryResult.retry
                    response = RetryResult(model, retry)
                } else if (response !is ApiFailure && response !is Failure) {
                    throw IllegalBranchException(0)
                }
                return response
            }
        }
    }
}
