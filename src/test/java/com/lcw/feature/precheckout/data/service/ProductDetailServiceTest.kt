package com.lcw.feature.precheckout.data.service

import app.customer.dto.LoginEmailRequest
import app.review.InsertUpdateCommentRequest
import app.review.SearchCommentSummaryRequestDto
import app.store.address.GetStoreStocksRequest
import com.lcw.feature.product.data.service.EvaluationService
import com.lcw.feature.product.data.service.StoreAddressService
import com.lcw.feature.user.data.service.AuthService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import product.data.dto.ModelOptionRequestDto
import server.ApiServer
import server.shopRetrofit

class ProductDetailServiceTest {

    private val server = ApiServer.start()

    @After
    fun stop() = server.stop()

    private val service = shopRetrofit().create(ProductDetailService::class.java)

    private fun query(optionId: Long) = Json.encodeToString(
        ModelOptionRequestDto.serializer(),
        ModelOptionRequestDto(1001L, optionId, null, null, "1", "tr-TR", "1", "ProductDetail"),
    )

    @Test
    fun anOptionsDetailCarriesItsColoursAndTheStockOfEachSize() = runBlocking {
        val detail = service.modelOption(query(2001L)).body()!!.productDetail!!
        assertEquals("Slim fit cotton shirt", detail.title)
        assertEquals(listOf(true, false), detail.options!!.map { it.isSelected })
        assertEquals(listOf(true, true, false, true), detail.sizes!!.map { it.isExist })
        assertEquals(2050, service.modelOption(query(9999L)).body()!!.status!!.code)
    }

    @Test
    fun commentsAreFilteredSortedAndPaged() = runBlocking {
        fun search(request: SearchCommentSummaryRequestDto) =
            runBlocking { service.getSearchCommentSummary("2001", request).body()!! }

        val fiveStars = search(SearchCommentSummaryRequestDto(optionId = "2001", searchFields = listOf(mapOf("starScore" to "5"))))
        assertEquals(listOf(501L), fiveStars.publishedEvaluations!!.map { (it as app.review.EvaluationDto).commentId })
        val lowestFirst = search(SearchCommentSummaryRequestDto(optionId = "2001", sortFields = mapOf("starScore" to "asc")))
        assertEquals(listOf(3, 4, 5), lowestFirst.publishedEvaluations!!.map { (it as app.review.EvaluationDto).starScore })
        val page = search(SearchCommentSummaryRequestDto(optionId = "2001", from = 2, size = 1, hasCommentText = true))
        assertEquals(0, page.publishedEvaluations!!.size)
        assertEquals(2L, page.publishedEvaluationsCount)
    }

    @Test
    fun aSizesStoreStockListsOnlyTheStoresOfTheCityThatHoldIt() = runBlocking {
        val stores = shopRetrofit().create(StoreAddressService::class.java)
            .getStoreStocks(GetStoreStocksRequest(34L, emptyList(), 300101L)).body()!!
        assertEquals(listOf("Kadikoy Store"), stores.storeStockList!!.map { it.storeName })
    }

    @Test
    fun aBuyerRatesAPurchasedProductAndTheCommentIsPublished() = runBlocking {
        val token = shopRetrofit().create(AuthService::class.java)
            .loginEmail(LoginEmailRequest(email = "ada@shop.example", password = "Secret-1")).body()!!.sessionToken!!
        val evaluations = shopRetrofit(mapOf("sessionToken" to token)).create(EvaluationService::class.java)
        val mine = SearchCommentSummaryRequestDto(customerId = 1001L)
        assertEquals(2L, evaluations.getSearchCommentSummary("", mine).body()!!.waitingForEvaluationsCount)

        evaluations.insertUpdate(InsertUpdateCommentRequest(id = 805L, starScore = 4, commentText = "Nice colour"))

        assertEquals(1L, evaluations.getSearchCommentSummary("", mine).body()!!.waitingForEvaluationsCount)
        val published = service.getSearchCommentSummary("2002", SearchCommentSummaryRequestDto(optionId = "2002")).body()!!
        assertEquals(listOf("Nice colour"), published.publishedEvaluations!!.map { (it as app.review.EvaluationDto).commentText })
    }
}
