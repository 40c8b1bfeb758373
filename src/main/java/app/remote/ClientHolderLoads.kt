package app.remote

import api.ApiResult
import api.responseResult
import checkout.address.StoresRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The stores of a city (by its id) on the address service, on the holder's dispatcher, as the
 * return screen's store step loads them: one result of a load.
 */
operator fun ClientHolder.invoke(cityId: Long): Flow<ApiResult> =
    flow { emit(responseResult("stores") { dependencies.service.get().getStores(StoresRequest(cityId = cityId)) }) }
        .flowOn(context)
