package data

import result.ApiResult

/**
 * A remote data source as the merged suspend lambda calls it (kinds 16 and 27): the mapper its
 * answers go through and the calls that load the slider products and the user.
 */
interface RemoteDataSource {
    val mapper: Any?

    suspend fun fetchSliderProducts(): ApiResult<Any?>

    suspend fun fetchUser(): ApiResult<Any?>
}
