package com.lcw.feature.checkout.presentation.databinding

import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo.DeliveryInformationComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/view_delivery_information.xml, merged into DeliveryInformationComponentView,
 * as the view and its delivery-type callbacks read it.
 */
class ViewDeliveryInformationBinding(
    private val rootView: DeliveryInformationComponentView,
    val groupDeliveryInfo: Group,
    val ivSelectDeliveryTypeView: LcwImageView,
    val llDeliveryInfoTitle: LcwConstraintLayout,
    val rvDeliveryOptions: LcwRecyclerView,
    val tvDeliveryInfoNumber: LcwTextView,
    val tvQuickDeliveryTime: LcwTextView,
    val tvTitleDelivery: LcwTextView,
) : ViewBinding {
    override fun getRoot(): DeliveryInformationComponentView = rootView
}
