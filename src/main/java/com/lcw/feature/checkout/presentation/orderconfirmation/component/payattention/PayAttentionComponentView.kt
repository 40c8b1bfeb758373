/*
 * Inflates the pay attention layout, checks for its list and title views, and keeps both in a
 * ComponentBinding. If either is absent, the constructor throws a NullPointerException naming the
 * first missing one. setupView shows the attention title from a PayAttentionUiModel and fills the
 * list through a new OrderDetailAdapter.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.component.payattention

import checkout.ui.adapter.OrderDetailAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.ComponentBinding
import app.codec2.DoubleParser
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionInfoMessageUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.PayAttentionUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import app.diff.ItemDiffCallback
import app.diff2.DiffCallback
import views.ViewLookup

class PayAttentionComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    val binding: ComponentBinding

    init {
        // Inflation must come first, because the two lookups search the children it adds.
        LayoutInflater.from(context).inflate(R.layout.view_pay_attention, this)
        binding = run {
            // Id of the view checked last, reported when it is missing
            var missingId = R.id.rvPayAttention
            val attentionList = ViewLookup.findChild(R.id.rvPayAttention, this) as LcwRecyclerView?
            if (attentionList != null) {
                missingId = R.id.tvPayAttention
                val attentionTitle = ViewLookup.findChild(R.id.tvPayAttention, this) as TextView?
                if (attentionTitle != null) {
                    return@run ComponentBinding(this, attentionList, attentionTitle, 15)
                }
            }
            // This is reached only on a null lookup. Since missingId is set before each lookup, a
            // missing rvPayAttention reports rvPayAttention without checking the title.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun setupView(payAttentionUiModel: PayAttentionUiModel) {
        // secondView is the title, firstView the list
        val titleView = binding.secondView as TextView
        val attentionInfo: AttentionInfoMessageUiModel = payAttentionUiModel.attentionInfoMessageUiModel
        DoubleParser.applyText(titleView, attentionInfo.title)
        // Each call builds a new adapter and sets it on the list, replacing any adapter an earlier
        // call set.
        val attentionAdapter = OrderDetailAdapter(DiffCallback<Any>(ItemDiffCallback(0), ItemDiffCallback(1)), 6)
        (binding.firstView as LcwRecyclerView).adapter = attentionAdapter
        // toList passes a new list built from attentionList rather than the model's own
        // collection; an empty attentionList gives an empty list.
        attentionAdapter.submitList(attentionInfo.attentionList.toList())
    }
}
