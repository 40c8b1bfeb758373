/*
 * Inflates the delivery type layout into this ConstraintLayout, checks that each expected child
 * view exists, and wraps the needed views in a ProductBoxBinding once during construction. bind
 * then fills that binding from a DeliveryTypeUiModel: a negative titleCount leaves the count text
 * blank, and an empty chosen-method title falls back to a localized prompt. Each bind builds a
 * fresh DeliveryOptionsAdapter, so the selection and callback always come from the latest model.
 */
package com.lcw.feature.checkout.presentation.checkout.component.deliverytype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.view.binding.ProductBoxBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import views.ViewLookup as ViewFinder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import deliveryoptions.DeliveryOptionsAdapter
import app.checkout.deliverytype.DeliveryTypeCallback
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel

class DeliveryTypeComponentView(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    val binding: ProductBoxBinding

    init {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // what lets findChildView locate them in the lines below.
        LayoutInflater.from(context).inflate(R.layout.view_delivery_type, this)
        // Gerekli view bulunamazsa kaynak adıyla hata fırlat
        fun <T : View> requireView(id: Int): T = ViewFinder.findChildView<T>(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val clDeliveryTypeContent = requireView<LcwConstraintLayout>(R.id.clDeliveryTypeContent)
        // The result is not kept, but the call still throws with the resource name if the layout
        // lacks this view, so a broken layout fails at construction rather than later in bind.
        requireView<LcwConstraintLayout>(R.id.clDeliveryTypeImage)
        val clDeliveryTypeTitle = requireView<LcwConstraintLayout>(R.id.clDeliveryTypeTitle)
        val ivSelectDeliveryTypeView = requireView<LcwImageView>(R.id.ivSelectDeliveryTypeView)
        val rvDeliveryType = requireView<LcwRecyclerView>(R.id.rvDeliveryType)
        val tvDeliveryTypeCount = requireView<LcwTextView>(R.id.tvDeliveryTypeCount)
        val tvDeliveryTypeTitle = requireView<LcwTextView>(R.id.tvDeliveryTypeTitle)
        val tvSelectDeliveryType = requireView<LcwTextView>(R.id.tvSelectDeliveryType)
        requireView<LcwView>(R.id.viewLine)
        // The views are passed by position, so this order must stay in step with the
        // ProductBoxBinding constructor; the binding is the only handle bind uses to reach them.
        binding = ProductBoxBinding(
            this,
            clDeliveryTypeContent,
            clDeliveryTypeTitle,
            ivSelectDeliveryTypeView,
            rvDeliveryType,
            tvDeliveryTypeCount,
            tvDeliveryTypeTitle,
            tvSelectDeliveryType
        )
    }

    /**
     * Shows the delivery type step: its title, its number and the chosen option's title (the
     * choose-a-method prompt while none is chosen), and the options offered, one row each, the
     * chosen one checked; a tapped option goes to [callback].
     */
    fun bind(model: DeliveryTypeUiModel, callback: DeliveryTypeCallback, strings: LocalizedStrings) {
        (binding.brandText as TextView).text = model.deliveryTypeTitle
        (binding.firstPriceText as TextView).text = if (model.titleCount >= 0) model.titleCount.toString() else ""
        (binding.descriptionText as TextView).text = model.deliveryOptionUiModel.deliveryMethodTitle
            .ifEmpty { strings.getString(R.string.chooseDeliveryMethod) }
        // The selected method id goes to the adapter, which it needs to mark the chosen row, and
        // taps are forwarded through the callback.
        val options = DeliveryOptionsAdapter(callback, model.deliveryOptionUiModel.deliveryMethodId)
        (binding.priceText as RecyclerView).adapter = options
        // Null entries in the model's option list are dropped, so they never become rows.
        options.submitList(model.deliveryOptionList.filterNotNull())
    }
}
