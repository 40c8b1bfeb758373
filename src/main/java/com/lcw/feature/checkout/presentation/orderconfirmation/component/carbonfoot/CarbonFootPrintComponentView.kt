/*
 * Inflates the carbon footprint layout into this view, checks that its four required child views
 * exist, and keeps the description and title views in a ComponentBinding. If any of those views is
 * absent, the constructor throws a NullPointerException naming it, so a constructed instance
 * always has a binding. setupView then passes the title through fromHtml and the description as
 * given, each to DoubleParser.applyText.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.component.carbonfoot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.ComponentBinding
import app.codec2.DoubleParser
import com.lcw.feature.checkout.presentation.orderconfirmation.model.CarbonFootPrintUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import textutil.fromHtml
import views.ViewLookup

class CarbonFootPrintComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    val binding: ComponentBinding

    init {
        // The layout is attached to this view first because the lookups below search the children
        // it adds.
        LayoutInflater.from(context).inflate(R.layout.view_carbon_foot_print, this)
        binding = run {
            // Id of the view checked last, reported when it is missing
            var missingId = R.id.ivCarbonFootPrint
            // Both image views are only checked for presence; neither is kept in the binding.
            if (ViewLookup.findChild(R.id.ivCarbonFootPrint, this) as LcwImageView? != null) {
                missingId = R.id.ivCarbonInformation
                if (ViewLookup.findChild(R.id.ivCarbonInformation, this) as LcwImageView? != null) {
                    missingId = R.id.tvCarbonFootPrintDescription
                    val description = ViewLookup.findChild(R.id.tvCarbonFootPrintDescription, this) as LcwTextView?
                    if (description != null) {
                        missingId = R.id.tvCarbonFootPrintTitle
                        val title = ViewLookup.findChild(R.id.tvCarbonFootPrintTitle, this) as LcwTextView?
                        if (title != null) {
                            return@run ComponentBinding(this, description, title, 9)
                        }
                    }
                }
            }
            // This is reached only after a lookup returned null. Each step updates missingId
            // before its lookup, and the chain stops at the first null, so the message names the
            // first absent view. For example, if ivCarbonInformation is gone but ivCarbonFootPrint
            // is present, the message names ivCarbonInformation.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun setupView(carbonFootPrint: CarbonFootPrintUiModel) {
        with(binding) {
            // secondView is the title, firstView the description
            DoubleParser.applyText(secondView as LcwTextView, carbonFootPrint.title.fromHtml())
            DoubleParser.applyText(firstView as LcwTextView, carbonFootPrint.description)
        }
    }
}
