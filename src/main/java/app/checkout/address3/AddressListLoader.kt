/*
 * Runs one store address insert on the IO dispatcher and turns its raw insert response into an
 * address list. Success and RetryResult carry the mapped list, and a retry keeps the inner error
 * detail; Failure and ApiFailure are returned unchanged.
 */
package app.checkout.address3

import app.basket.mapper.CheckoutMapper
import checkout.address.InsertStoreAddressResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class AddressListLoader(
    private val repository: CheckoutDependencies,
    private val storeName: String,
    private val createdAt: Long,
    private val updatedAt: Long,
    private val line1: String,
    private val line2: String,
    private val city: String,
    private val region: String,
    private val postalCode: String,
    private val country: String
) {
    suspend operator fun invoke(): ApiResult {
        // A new StoreAddressInsert is built from this loader's fields on every invoke, so each
        // call sends its own insert request.
        val inner = withContext(Dispatchers.IO) {
            StoreAddressInsert(
                repository, storeName, createdAt, updatedAt,
                line1, line2, city, region, postalCode, country
            )()
        }

        // The casts throw ClassCastException if the inner value is not an
        // InsertStoreAddressResponse.
        return when (inner) {
            is Success -> Success(
                CheckoutMapper.toAddressList(inner.value as InsertStoreAddressResponse)
            )
            is RetryResult -> RetryResult(
                CheckoutMapper.toAddressList(inner.value as InsertStoreAddressResponse),
                inner.errorDetail
            )
            is Failure -> inner
            is ApiFailure -> inner
        }
    }
}
