/*
 * Inflates view_product_campaign_info_component into this layout and requires it to contain
 * rvCampaignProductDetail as an LcwRecyclerView, throwing during construction if it does not.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.campaigninfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import views.ViewLookup as ViewBindingUtils

class LormeVexInfoComponentView constructor(
    context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {


    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_campaign_info_component, this)
        // A missing id raises NullPointerException naming the resource, while a view of another
        // class raises ClassCastException.
        ViewBindingUtils.findChildViewById(R.id.rvCampaignProductDetail, this) as LcwRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rvCampaignProductDetail))
    }
}
