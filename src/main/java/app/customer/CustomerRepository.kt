package app.customer

import app.result.NetworkResult

/** The customer's account data as the merged suspend lambda fetches it. */
interface CustomerRepository {
    suspend fun getMyDiscounts(): NetworkResult<*>

    suspend fun getHelpContents(): NetworkResult<*>

    suspend fun getMoneyBalance(): NetworkResult<*>
}
