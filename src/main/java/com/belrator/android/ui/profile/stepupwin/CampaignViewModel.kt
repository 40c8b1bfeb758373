/*
 * Holds mutable live data for a campaign screen: the campaign list, one campaign's details, a
 * coupon code result, and a coupon error message string.
 */
package com.belrator.android.ui.profile.stepupwin

import androidx.lifecycle.MutableLiveData
import com.belrator.android.network.entity.Campaigns
import com.belrator.android.network.entity.GetCampaignEntity
import com.belrator.android.network.entity.StepUpWinC0uponCodeEntity
import base.BaseViewModel2
import campaign.CampaignRepository

class CampaignViewModel(private val campaignRepository: CampaignRepository) : BaseViewModel2() {
    var campaigns = MutableLiveData<ArrayList<Campaigns>>()
    var campaignDetails = MutableLiveData<GetCampaignEntity>()
    var couponCode = MutableLiveData<StepUpWinC0uponCodeEntity>()
    val couponError = MutableLiveData<String>()
}
