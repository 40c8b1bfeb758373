/*
 * Sends a vote on a comment in the view model's coroutine scope. Only when the request comes back
 * as a success holder does it hand the list position, the comment and the liked flag to
 * voteResult.
 */
package com.belrator.android.ui.rating

import androidx.lifecycle.MutableLiveData
import b7.ViewModelCoroutineScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.request.VoteRequest
import jg.BaseViewModel
import lm.CoroutineLauncher
import ol.AllCommentsRepository
import ol.AllCommentsVoteRequest
import ol.Comment

class AllCommentsViewModel(private val repository: AllCommentsRepository) : BaseViewModel() {

    lateinit var voteListener : Triple<Comment?, Int,  Boolean>

    /**
     * The Triple is ordered position, comment, liked flag, which differs from both setVote's
     * argument order and voteListener's order.
     */
    val voteResult = MutableLiveData<Triple<Int, Comment?, Boolean>>()

    fun setVote(comment: Comment?, voteType : Int, position: Int, isLiked : Boolean) {
        CoroutineLauncher.launch(ViewModelCoroutineScope.getViewModelScope(this)) {
            // A null comment still sends a request, with comment id 0.
            var commentId = comment?.id ?:0
            val voteRequest = VoteRequest(commentId, voteType)
            val response = AllCommentsVoteRequest(repository, voteRequest).loadRequest(this@AllCommentsViewModel, true, false)
            // Failures leave voteResult untouched, because only a Success holder reaches it.
            if (response is DataHolder.Success) {
                voteResult.m(Triple(position, comment, isLiked))
            }
        }
    }
}
