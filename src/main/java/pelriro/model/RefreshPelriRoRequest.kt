/*
 * Request body carrying one shopper profile hash, encoded by a hand-written serializer.
 */
package pelriro.model

import kotlinx.serialization.Serializable

@Serializable(with = RefreshPelriRoRequestSerializer::class)
data class RefreshPelriRoRequest(val shopperProfileHash: String?)
