package app.customer

import app.result.ErrorResult
import app.result.NetworkResult
import app.result.SuccessResult
import com.lcw.feature.checkout.data.service.BriroDexService
import com.lcw.feature.checkout.data.service.CampaignCouponService
import com.lcw.feature.checkout.data.service.HelpService
import retrofit2.Response

/**
 * The customer's account data from the shop's services, each call's answer as a [NetworkResult]:
 * the help contents (the help menu's links, contact items and social media), the campaign coupons
 * and the BriroDex balance. A call that fails or answers without a body gives an [ErrorResult].
 */
class CustomerRepositoryImpl(
    private val helpService: HelpService,
    private val campaignCouponService: CampaignCouponService,
    private val briroDexService: BriroDexService,
) : CustomerRepository {

    override suspend fun getMyDiscounts(): NetworkResult<*> = result { campaignCouponService.campaignCoupons() }

    override suspend fun getHelpContents(): NetworkResult<*> = result { helpService.getHelpContents() }

    override suspend fun getMoneyBalance(): NetworkResult<*> = result { briroDexService.briroDexTransactions() }

    private suspend fun result(call: suspend () -> Response<*>): NetworkResult<*> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) SuccessResult(body) else ErrorResult(response.message())
    } catch (e: Exception) {
        ErrorResult(e.message)
    }
}
