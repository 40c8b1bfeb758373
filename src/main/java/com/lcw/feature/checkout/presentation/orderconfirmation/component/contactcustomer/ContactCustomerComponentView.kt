package com.lcw.feature.checkout.presentation.orderconfirmation.component.contactcustomer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.ItemRuleBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup
import app.codec2.DoubleParser
import app.contactcustomer.ContactCustomerCallBack
import com.lcw.feature.checkout.presentation.orderconfirmation.model.ContactCustomerUiModel

/**
 * Inflates view_contact_customer and requires clHelp, ivHelp and tvHelp in that order. The first
 * one missing is named in the thrown exception.
 */
class ContactCustomerComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    val binding: ItemRuleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_contact_customer, this)
        binding = run {
            // Id of the view checked last, reported when it is missing
            var missingId = R.id.clHelp
            // clHelp and ivHelp are only checked for presence; the binding keeps just the text
            // view.
            if (ViewLookup.findChild(R.id.clHelp, this) as LcwConstraintLayout? != null) {
                missingId = R.id.ivHelp
                if (ViewLookup.findChild(R.id.ivHelp, this) as LcwImageView? != null) {
                    missingId = R.id.tvHelp
                    val help = ViewLookup.findChild(R.id.tvHelp, this) as LcwTextView?
                    if (help != null) {
                        return@run ItemRuleBinding(11, this, help)
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Shows the contact texts (the question line, the phone number and the help text, in that
     * order) in the help text; a tap on the row asks the screen to contact the customer service.
     */
    fun setupView(uiModel: ContactCustomerUiModel, contactCustomerCallBack: ContactCustomerCallBack) {
        val text = listOf(uiModel.forQuestions, uiModel.contactPhoneNumber, uiModel.help)
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        DoubleParser.applyText(binding.extraView as LcwTextView, text)
        setOnClickListener { contactCustomerCallBack.onContactCustomerClick() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
