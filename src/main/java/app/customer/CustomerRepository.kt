package app.customer

import app.result.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The customer's account data as the merged suspend lambda fetches it. */
interface CustomerRepository {
    suspend fun getMyDiscounts(): NetworkResult<*>

    suspend fun getHelpContents(): NetworkResult<*>

    suspend fun getMoneyBalance(): NetworkResult<*>

    /** The dispatcher its loads run on (the money balance's load flow). */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
