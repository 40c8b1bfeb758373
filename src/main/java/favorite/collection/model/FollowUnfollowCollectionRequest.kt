/*
 * Serializable request holding a single optional collection id, null when not given.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
data class FollowUnfollowCollectionRequest constructor(
    val collectionId: String? = null,
)
