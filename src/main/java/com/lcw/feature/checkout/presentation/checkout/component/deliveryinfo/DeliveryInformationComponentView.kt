package com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.Group
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwDivider
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.ViewDeliveryInformationBinding
import views.ViewLookup as ViewFinder
import androidx.core.view.isVisible
import app.locale.LocalizedStrings
import callback.ValueCallback
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryInformationUiModel

/**
 * Inflates view_delivery_information into itself and exposes its children as its binding.
 */
class DeliveryInformationComponentView(
    context: Context,
    attrs: AttributeSet?
) :
    LcwConstraintLayout(context, attrs) {

    /**
     * The binding is filled during construction, so a missing child makes creating this view
     * throw.
     */
    val binding = bindViews(context)

    private fun bindViews(context: Context): ViewDeliveryInformationBinding {
        // The children are attached directly under this layout, so the lookups search this view.
        LayoutInflater.from(context).inflate(R.layout.view_delivery_information, this)
        val view = this
        // This lookup only checks that the view is present; neither this divider nor
        // llQuickDeliveryTitle reaches the binding.
        ViewFinder.findChildViewById(R.id.dvdDeliveryInfo, view) as LcwDivider?
            ?: throw missingView(R.id.dvdDeliveryInfo)
        val groupDeliveryInfo = ViewFinder.findChildViewById(R.id.groupDeliveryInfo, view) as Group?
            ?: throw missingView(R.id.groupDeliveryInfo)
        val ivSelectDeliveryTypeView =
            ViewFinder.findChildViewById(R.id.ivSelectDeliveryTypeView, view) as LcwImageView?
                ?: throw missingView(R.id.ivSelectDeliveryTypeView)
        val llDeliveryInfoTitle = ViewFinder.findChildViewById(R.id.llDeliveryInfoTitle, view) as LcwConstraintLayout?
            ?: throw missingView(R.id.llDeliveryInfoTitle)
        ViewFinder.findChildViewById(R.id.llQuickDeliveryTitle, view) as LcwConstraintLayout?
            ?: throw missingView(R.id.llQuickDeliveryTitle)
        val rvDeliveryOptions = ViewFinder.findChildViewById(R.id.rvDeliveryOptions, view) as LcwRecyclerView?
            ?: throw missingView(R.id.rvDeliveryOptions)
        val tvDeliveryInfoNumber = ViewFinder.findChildViewById(R.id.tvDeliveryInfoNumber, view) as LcwTextView?
            ?: throw missingView(R.id.tvDeliveryInfoNumber)
        val tvQuickDeliveryTime = ViewFinder.findChildViewById(R.id.tvQuickDeliveryTime, view) as LcwTextView?
            ?: throw missingView(R.id.tvQuickDeliveryTime)
        val tvTitleDelivery = ViewFinder.findChildViewById(R.id.tvTitleDelivery, view) as LcwTextView?
            ?: throw missingView(R.id.tvTitleDelivery)
        // Arguments are positional, in the binding's parameter order. The three LcwTextView
        // arguments can be swapped without a compile error.
        return ViewDeliveryInformationBinding(
            view,
            groupDeliveryInfo,
            ivSelectDeliveryTypeView,
            llDeliveryInfoTitle,
            rvDeliveryOptions,
            tvDeliveryInfoNumber,
            tvQuickDeliveryTime,
            tvTitleDelivery
        )
    }

    // Error raised when a view required by the layout is not found
    private fun missingView(id: Int): NullPointerException {
        // An id absent from the resources throws Resources.NotFoundException here instead.
        val resourceName = resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Shows the delivery information step: its title, its number and the delivery's title; the
     * details show only when the model has entries, the choose mark only when [selectable]. The
     * option rows take [strings] and [callback] through their adapter (not in the build yet).
     */
    @Suppress("UNUSED_PARAMETER")
    fun bind(model: DeliveryInformationUiModel, strings: LocalizedStrings, callback: ValueCallback, selectable: Boolean) {
        binding.tvTitleDelivery.text = model.deliveryInfoTitle
        binding.tvDeliveryInfoNumber.text = model.titleCount
        binding.tvQuickDeliveryTime.text = model.title
        binding.groupDeliveryInfo.isVisible = model.deliveryTypeList.isNotEmpty()
        binding.ivSelectDeliveryTypeView.isVisible = selectable
    }
}
