// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: the campaign store,
// submission manager and manager that LorroviaDI's campaign module makes (no member of theirs is
// called in the tree).
package com.lorrovia.sdk.ubform.sdk.campaign

import com.lorrovia.sdk.ubform.db.LorroviaDAO
import com.lorrovia.sdk.ubform.eventengine.EventEngine
import com.lorrovia.sdk.ubform.net.CampaignService
import com.lorrovia.sdk.ubform.utils.PayloadGenerator

internal class CampaignStore(val service: CampaignService, val dao: LorroviaDAO)

class CampaignSubmissionManager(val appId: String, val service: CampaignService, val payloadGenerator: PayloadGenerator)

internal class CampaignManager(val appId: String, val eventEngine: EventEngine, val store: CampaignStore, val submissionManager: CampaignSubmissionManager)
