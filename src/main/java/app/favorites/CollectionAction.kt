/*
 * Runs one collection operation chosen by the constructor mode and turns its network result into a
 * UI-level value. Each branch builds a request from collectionName and hands it, with
 * serviceProvider, to either CollectionActionContinuation or FollowToggleRequest on
 * Dispatchers.IO. It then re-wraps Success and RetryResult payloads through a mapper and returns
 * Failure and ApiFailure unchanged. RetryResult keeps its errorDetail, so callers see the retry
 * message next to the mapped value. The instance holds no mutable state, and each invoke builds
 * and sends a fresh request.
 */
package app.favorites

import com.lcw.feature.favorite.domain.model.collection.ui.DeleteCollectionWithOptionsUiModel
import shop.tolook.VelneRioSource
import app.codec2.BaseEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.converters.ResponseMapper
import favorite.collection.model.DeleteCollectionRequest
import favorite.collection.model.FollowUnfollowCollectionRequest
import favorite.collection.model.SimplifiedCollectionsRequest
import checkout.address2.CollectionActionContinuation
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/**
 * Unified collection action for the favorites module: deletes a collection (with options),
 * follows/unfollows, and returns the simplified collection list. Modes: `0` = delete collection,
 * `1` = follow, `2` = simplified collection list, `3` = unfollow (also the else default).
 */
class CollectionAction(
    private val mode: Int,
    private val collectionName: String,
    private val serviceProvider: VelneRioSource
) {

    /**
     * The else arm catches every mode other than 0, 1 and 2, so a value such as 5 or -1 silently
     * unfollows rather than failing. The branches yield different payload types, which is why the
     * return type is ApiResult<Any>.
     */
    suspend operator fun invoke(): ApiResult<Any> = when (mode) {
        // The network call alone runs inside withContext(Dispatchers.IO). The outer when over the
        // result then maps the payload after the call returns. It lists four result types with no
        // else, and the two failure arms return the same object they received.
        0 -> when (val result = withContext(Dispatchers.IO) {
            CollectionActionContinuation(
                serviceProvider,
                null,
                serviceProvider,
                DeleteCollectionRequest(collectionName),
                4
            ).fetchCollections()
        }) {
            is Success -> Success(
                DeleteCollectionWithOptionsUiModel(
                    BaseEncoder.unboxOrFalse(result.value?.succeeded)
                )
            )
            is RetryResult -> RetryResult(
                DeleteCollectionWithOptionsUiModel(
                    BaseEncoder.unboxOrFalse(result.value?.succeeded)
                ),
                result.errorDetail
            )
            is Failure -> result
            is ApiFailure -> result
        }

        // Outer mode 1 passes 0 to FollowToggleRequest, which calls followCollection. The else arm
        // below passes 1, which calls unfollowCollection, so the two mode schemes are inverted
        // relative to each other.
        1 -> when (val result = withContext(Dispatchers.IO) {
            FollowToggleRequest(
                serviceProvider,
                serviceProvider,
                FollowUnfollowCollectionRequest(collectionName),
                0
            ).invoke()
        }) {
            is Success -> Success(
                ResponseMapper.mapFollowUnfollow(
                    result.value
                )
            )
            is RetryResult -> RetryResult(
                ResponseMapper.mapFollowUnfollow(
                    result.value
                ),
                result.errorDetail
            )
            is Failure -> result
            is ApiFailure -> result
        }

        // Only this branch uses fetchSimplifiedCollections. It still sends collectionName as the
        // sole request argument, the same string the delete and follow paths use.
        2 -> when (val result = withContext(Dispatchers.IO) {
            CollectionActionContinuation(
                serviceProvider,
                null,
                serviceProvider,
                SimplifiedCollectionsRequest(collectionName),
                8
            ).fetchSimplifiedCollections()
        }) {
            is Success -> Success(
                ResponseMapper.mapSimplifiedCollections(
                    result.value
                )
            )
            is RetryResult -> RetryResult(
                ResponseMapper.mapSimplifiedCollections(
                    result.value
                ),
                result.errorDetail
            )
            is Failure -> result
            is ApiFailure -> result
        }

        else -> when (val result = withContext(Dispatchers.IO) {
            // The else branch is identical to mode 1 except that it passes 1 as the toggle mode,
            // selecting the unfollow endpoint.
            FollowToggleRequest(
                serviceProvider,
                serviceProvider,
                FollowUnfollowCollectionRequest(collectionName),
                1
            ).invoke()
        }) {
            is Success -> Success(
                ResponseMapper.mapFollowUnfollow(
                    result.value
                )
            )
            is RetryResult -> RetryResult(
                ResponseMapper.mapFollowUnfollow(
                    result.value
                ),
                result.errorDetail
            )
            is Failure -> result
            is ApiFailure -> result
        }
    }
}
