/*
 * Runs a style questionnaire for one shopper, one question per call.
 * getStyleQuestionsByShopperProfile sends the answers gathered so far together with shopperHash.
 * It publishes the returned question to styleQuestionLiveData and records how many questions
 * remain. Then it appends the question id to answers, so the next call carries it.
 */
package com.belrator.android.ui.pelriro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.QuestionsEntity
import com.belrator.android.network.entity.RelevantProductsEntity
import com.belrator.android.network.entity.ShopperProfilesByShopperHashEntity
import com.belrator.android.network.helper.RequestHelper
import base.BaseViewModel2
import kotlinx.coroutines.launch
import li.PelriRoRepository
import li.GetStyleQuestionsRequest
import sn.k_2
import java.util.ArrayList

class PelriRoViewModel(private val pelriRoRepository: PelriRoRepository) :
    BaseViewModel2() {

    var shopperName: String? = null
    /**
     * Must be set before getStyleQuestionsByShopperProfile. While it is null, no request is sent.
     */
    var shopperHash: String? = null
    var styleProfileId: String? = null
    var currentQuestionId: String? = null
    var selectedAnswer: String? = null
    var remainingQuestions: Int? = null
    val questionsLiveData = MutableLiveData<QuestionsEntity>()
    val shopperProfileLiveData = MutableLiveData<ShopperProfilesByShopperHashEntity>()
    val styleQuestionLiveData = MutableLiveData<QuestionsEntity>()
    /**
     * Ordered list sent with each question request. Every successful response appends that
     * question's id.
     */
    var answers: ArrayList<String>? = arrayListOf()
    val relevantProductsLiveData = MutableLiveData<RelevantProductsEntity>()

    fun getStyleQuestionsByShopperProfile() {
        // the first request is sent with a single empty entry
        if (answers.isNullOrEmpty())
            answers?.add(0, "")

        viewModelScope.launch {
            // response stays null unless both answers and shopperHash are non-null. A null
            // response falls into the empty else branch.
            val response = answers?.let { a ->
                shopperHash?.let { h ->
                    RequestHelper.loadRequest(
                        GetStyleQuestionsRequest(
                            hash = h,
                            answers = k_2.X(a),
                            repository = pelriRoRepository
                        ), baseViewModel = this@PelriRoViewModel, handleError = true
                    )
                }
            }
            when (response) {
                is DataHolder.Success -> {
                    remainingQuestions = response.body.result?.nbOfRemainingQuestions
                    styleQuestionLiveData.value = response.body.result
                    // The id is added after the LiveData update, so an observer notified by that
                    // update still sees the old answers. For example, the first call sends [""]. A
                    // success with question id "q1" leaves ["", "q1"] for the next call.
                    response.body.result?.question?.id?.let { answers?.add(it) }
                }

                else -> {}
            }
        }
    }

}
