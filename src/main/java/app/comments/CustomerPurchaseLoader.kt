/*
 * Holds two separate operations over loosely typed constructor arguments, which each method casts
 * to the type it needs. updateVoteStatus records a vote entry for commentId in the view model's
 * commentStatusMap and then calls stringBuilderFactory as a callback with true.
 * loadCustomerPurchases treats stringBuilderFactory as a VelneRioSource and selectionBuilder as a
 * BaseRepository, requests one page of 20 purchases, and maps the reply into a NetworkResult. The
 * same field plays a different role in each method, so a cast throws ClassCastException if the
 * arguments don't fit the method called.
 */
package app.comments

import app.network.BaseRepository
import app.network.ErrorModel
import app.precheckout.norbevel.NorbeVelRequest
import com.lcw.feature.customercomments.customercomments.data.model.CustomerCommentFilter
import com.lcw.feature.precheckout.presentation.productdetail.component.comment.model.VoteStatusData
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import kotlinx.coroutines.flow.update

class CustomerPurchaseLoader(
    private val selectionBuilder: Any,
    private val stringBuilderFactory: Any,
    private val commentId: Long,
    private val brandCodeList: Any,
    private val voteAnswerStatus: Int,
    private val newVoteStatus: Int,
) {
    suspend fun updateVoteStatus() {
        val saved = this.newVoteStatus
        val commentId = this.commentId
        val vote = this.voteAnswerStatus
        val viewModel = selectionBuilder as ProductDetailViewModel
        viewModel.uiState.update {
            it.copy(
                commentStatusMap = it.commentStatusMap.toMutableMap().apply {
                    put(commentId, VoteStatusData(brandCodeList as VoteStatusType, vote, saved))
                },
            )
        }
        (stringBuilderFactory as Function1<Boolean, Unit>).invoke(true)
    }

    suspend fun loadCustomerPurchases(): Any {
        val source = this.stringBuilderFactory as VelneRioSource
        val response = try {
            val service = source.service.get()
            // The page number comes from newVoteStatus and the page size is fixed at 20;
            // brandCodeList must be the filter list that the mapper takes.
            val purchasedRequest = NorbeVelRequest(
                commentId = this.commentId,
                take = 20,
                page = this.newVoteStatus,
                selectedFilters = source.filterMapper.mapFilters(this.brandCodeList as ArrayList<CustomerCommentFilter>),
            )
            service.getCustomerPurchase(purchasedRequest)
        } catch (throwable: Exception) {
            // This early return means a failure while getting the service or making the call never
            // reaches the mapping below, so response is always set there.
            return (selectionBuilder as BaseRepository).handleException(throwable)
        }
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Success is decided by the status code inside the body, not by the HTTP code;
                    // a missing status counts as not successful.
                    val isSuccess = body.status?.code == 200
                    if (isSuccess) NetworkResult.Success(body)
                    else when (body.status?.code) {
                        in setOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052) -> NetworkResult.RetryResult.Success(
                            body,
                        ) { body.status?.message }
                        // Code 2010 gets the same retry result as the codes in the set above, with
                        // the body's status message supplied lazily.
                        2010 -> NetworkResult.RetryResult.Success(body) { body.status?.message }
                        else -> NetworkResult.Failure.SpecialCaseFailure(
                            ErrorModel().apply {
                                message = body.status?.message
                                code = body.status?.code
                            },
                        )
                    }
                } else {
                    // The HTTP call succeeded but had no body, so the response's own failure
                    // mapping is used.
                    response.mapToFailure()
                }
            } else {
                // A non-2xx HTTP reply is turned into an error result without reading the body.
                response.mapResponseError()
            }
        } catch (exception: Exception) {
            // Processing failed: report whatever status the body carries.
            try {
                NetworkResult.Failure.SpecialCaseFailure(
                    ErrorModel().apply {
                        message = response.body()?.status?.message
                        code = response.body()?.status?.code
                    },
                )
            } catch (throwable: Exception) {
                (selectionBuilder as BaseRepository).handleException(throwable)
            }
        }
    }
}
