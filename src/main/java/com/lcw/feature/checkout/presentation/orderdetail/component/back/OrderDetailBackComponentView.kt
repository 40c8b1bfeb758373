/*
 * Inflates view_order_detail_back into this layout, requires its btnComeBack button, and wraps
 * this view and the button in backBinding; construction throws if the button is absent.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.back

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import app.binding.ItemRuleBinding
import views.ViewLookup as ViewFinder

class OrderDetailBackComponentView constructor(context: Context, attrs: AttributeSet?) :
    LcwConstraintLayout(context, attrs, 0) {

    companion object {
      const val ZERO = 0
    }

    val backBinding: ItemRuleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_back, this)
        // A null lookup throws NullPointerException carrying the resource name, while a non-null
        // view of another class throws ClassCastException at the cast.
        val btnComeBack = ViewFinder.findChildViewById(R.id.btnComeBack, this) as LcwButtonSecondary?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.btnComeBack)
            )
        backBinding = ItemRuleBinding(13, this, btnComeBack)
    }

}
