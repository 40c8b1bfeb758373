/*
 * Shows a return approval in two stages. First, init inflates the layout and stores the approval
 * image and description views in approvalBinding. Then setupView fills those views from an
 * ApprovalUiModel, passing the message through fromHtml and the image through loadImage.
 */
package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.approval

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ApprovalUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.binding.ComponentBinding
import app.image6.loadImage
import textutil.fromHtml
import views.ViewLookup

class ApprovalComponentView(
  context: Context,
  attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

  val approvalBinding: ComponentBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.view_complete_return_approval, this)

    approvalBinding = ComponentBinding(
      this,
      ViewLookup.findViewByIdRecursive(R.id.ivApproval, this) as LcwImageView?
        ?: missingView(R.id.ivApproval),
      ViewLookup.findViewByIdRecursive(R.id.tvApprovalDesc, this) as LcwTextView?
        ?: missingView(R.id.tvApprovalDesc),
      11
    )
  }

  private fun missingView(id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }

  /**
   * This method casts extraView to a text view and contentView to an image view. The casts succeed
   * only if ComponentBinding stores the views passed in init under those properties; otherwise
   * they throw ClassCastException.
   */
  fun setupView(
    item: ApprovalUiModel
  ) {
    val binding = approvalBinding
    (binding.extraView as LcwTextView).text = item.approvalMessage.fromHtml()
    (binding.contentView as LcwImageView).loadImage(item.approvalImage)
  }
}
