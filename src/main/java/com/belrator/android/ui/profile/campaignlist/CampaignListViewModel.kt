/*
 * Declares the observable state of a campaign list: featured campaigns as Foldable items, carousel
 * campaigns, and a FilterLiveData for campaign events.
 */
package com.belrator.android.ui.profile.campaignlist

import androidx.lifecycle.MutableLiveData
import campaigns.CampaignListRepository
import base.BaseViewModel2
import livedata.FilterLiveData

class CampaignListViewModel(campaignListRepository: CampaignListRepository) : BaseViewModel2(){

    val foldableFeaturedCampaigns = MutableLiveData<List<Foldable>>()
    val campaignEvent = FilterLiveData<Any>()
    val carouselCampaigns = MutableLiveData<List<Carousel>>()
}
