/*
 * Paging request for a shared favorite list. Its companion delegates to
 * SharedFavoriteListRequestSerializer, which writes id under the key sharedKey.
 */
package favorite.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(SharedFavoriteListRequest.Companion::class)
data class SharedFavoriteListRequest(
    val page: Int? = null,
    val size: Int? = null,
    val id: String? = null
) {
    companion object : KSerializer<SharedFavoriteListRequest> by SharedFavoriteListRequestSerializer
}
