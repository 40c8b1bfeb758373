package repositories

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The item request's endpoint. No file names it, so its path is named after the call; a guest is
 * sent by its guest id, a signed-in user by the user id.
 */
interface ItemService {
    @GET("item")
    suspend fun getItem(
        @Query("itemId") itemId: Long?,
        @Query("entityTypeId") entityTypeId: Long?,
        @Query("guestId") guestId: String?,
        @Query("userId") userId: Long?,
    ): Response<Any>
}
