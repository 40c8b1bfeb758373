/*
 * Builds suspend lambdas that do address and checkout work under another coroutine context.
 * applySuggestedSelection computes a suggested range and writes it back through the manager only
 * while the text and offset mapping are still current. loadProducts emits one product-loading
 * result. fetchEntityList calls the address service and turns the HTTP reply and its status code
 * into Success, RetryResult or Failure, sending exceptions to the ApiCallHandler.
 */
package app.address

import app.checkout.remote.c_2
import app.checkout.address3.CheckoutRepository
import app.checkout.address3.SlotValueReader
import app.checkout.flows.LoadProducts
import app.checkout.usecase.CheckoutUseCase
import app.network.ErrorModel
import app.remote.ApiCallHandler
import result.Failure
import result.RetryResult
import result.Success
import com.lcw.feature.checkout.data.service.AddressService
import app.address.c1_2
import app.address.q_2
import app.address.r_2
import util.range.d0_2
import util.range.l0_2
import editor.commands.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.error.ErrorMapper

@Suppress("UNCHECKED_CAST")
fun applySuggestedSelection(
    selectionSource: r_2,
    text: String,
    selection: Long,
    previousSelection: l0_2?,
    manager: c1_2,
    offsetMapping: p_2
): suspend CoroutineScope.() -> Unit = {
    val suggested: l0_2? =
        if (text.isNotEmpty() && !l0_2.c(selection)) {
            // A suggestion is sought only for non-empty text where l0_2.c(selection) is false; it
            // runs under selectionSource.a_3 and may come back null.
            withContext(
                selectionSource.a_3,
                c_2(selectionSource, q_2(selection, selectionSource, text, null), null)
                    as suspend CoroutineScope.() -> l0_2?
            )
        } else {
            null
        }
    if (suggested != null) {
        val range = suggested.a
        // suggested.a packs two ints: the high 32 bits and the low 32 bits pass separately through
        // offsetMapping.m before d0_2.b joins them again, so 0x0000000500000009 splits into 5 and
        // 9.
        val mapped = d0_2.b(offsetMapping.m((range shr 32).toInt()), offsetMapping.m((range and 0xffffffffL).toInt()))
        // apply only while the text and the offset mapping are still the ones the suggestion was made for
        if (!l0_2.a(mapped, previousSelection) && manager.o().a.b == text && offsetMapping === manager.b) {
            manager.c.invoke(c1_2.g(manager.o().a, mapped))
            manager.v = l0_2(mapped)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun loadProducts(
    useCase: CheckoutUseCase,
    items: List<*>,
    offset: Long,
    filtered: Boolean?
): suspend FlowCollector<Any?>.() -> Unit = {
    val dependencies = useCase.dependencies
    val result = withContext(
        dependencies.dispatcher,
        LoadProducts(dependencies, offset, items, filtered, null) as suspend CoroutineScope.() -> Any?
    )
    emit(result)
}

fun fetchEntityList(
    apiCallHandler: ApiCallHandler,
    repository: CheckoutRepository,
    provinceId: Long?,
    cityId: Long,
    regionId: Long?,
    streetId: Long?
): suspend CoroutineScope.() -> Any? = fetch@{
    // An exception from getting the service or from the call itself goes straight to
    // apiCallHandler.handleException.
    val response = try {
        val service: AddressService = repository.addressService.get()
        service.getEntityList(provinceId, cityId, regionId, streetId)
    } catch (e: Exception) {
        return@fetch apiCallHandler.handleException(e)
    }
    val error = try {
        if (!response.isSuccessful) {
            return@fetch ErrorMapper.mapResponseError(response)
        }
        val parsed = response.body() ?: return@fetch ErrorMapper.toFailure(response)
        val status = parsed.status
        val code = status?.code
        // Every branch returns, so error is set only when the fallback below throws too; a missing
        // status gives a null code, which matches no listed code and falls to the else Failure
        // with null message and code.
        return@fetch when {
            code == 200 -> Success(parsed)
            // status codes answered with a retryable result
            code in listOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051,
                2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052) ->
                RetryResult(parsed, SlotValueReader(parsed, 0))
            // Code 2010 differs from the listed codes only in passing index 1 to SlotValueReader.
            code == 2010 -> RetryResult(parsed, SlotValueReader(parsed, 1))
            code == 2050 -> {
                val model = ErrorModel()
                model.message = status?.message
                model.code = status?.code
                Failure(model)
            }
            else -> {
                val model = ErrorModel()
                model.message = status?.message
                model.code = status?.code
                Failure(model)
            }
        }
    } catch (e: Exception) {
        // If building the result threw, a Failure is rebuilt from the body's status; if that also
        // throws, the second exception reaches handleException.
        try {
            val model = ErrorModel()
            model.message = response.body()?.status?.message
            model.code = response.body()?.status?.code
            return@fetch Failure(model)
        } catch (e2: Exception) {
            e2
        }
    }
    apiCallHandler.handleException(error)
}
