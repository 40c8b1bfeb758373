package lormevex

/** What a campaign row's tap reaches: the screen that lists the campaigns. */
interface ComponentProvider {
    fun onCampaignClick(campaignId: Long)
}
