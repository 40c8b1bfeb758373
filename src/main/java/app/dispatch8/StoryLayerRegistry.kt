package app.dispatch8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.amount.mapping.UiModelMapper
import com.lcw.feature.checkout.data.service.CampaignCouponService
import com.lcw.feature.checkout.domain.model.discounts.MyDiscountsUiModel
import javax.inject.Inject

/** The discounts screen's source: the customer's campaign coupons, as the screen shows them. */
class StoryLayerRegistry @Inject constructor(private val service: CampaignCouponService) {
    /** The dispatcher its loads run on (the network's, as the other repositories' loads). */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO


    suspend fun getMyDiscounts(): MyDiscountsUiModel =
        UiModelMapper.toMyDiscounts(service.campaignCoupons().body())
}
