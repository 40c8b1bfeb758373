/*
 * Response wrapping a single HelpContent object, returned by its getter as held.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.HelpContent;

public class HelpContentsResponse extends BaseResponse {

    private HelpContent helpContent;

    public HelpContent getHelpContent() {
        return helpContent;
    }
}
