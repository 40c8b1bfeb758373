/*
 * Request body that carries the chosen campaign ids as a list of strings.
 */
package com.belrator.android.network.request;

import java.util.List;

public class AccountCustomerCampaignsRequest extends BaseRequest{

    private List<String> campaignChoiceIds;

    public AccountCustomerCampaignsRequest(List<String> campaignChoiceIds) {
        this.campaignChoiceIds = campaignChoiceIds;
    }
}
