package com.lcw.feature.checkout.presentation.checkout.component.agreement

import androidx.core.view.isVisible
import app.checkout.agreement.AgreementCallback
import app.locale.LocalizedStrings
import app.register.CheckedChangeHandler
import com.lcw.feature.checkout.presentation.checkout.model.AgreementUiModel
import textutil.fromHtml
import ui.util.setDebouncedClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.view.binding.AgreementBinding
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Inflates view_agreement into this layout and builds AgreementBinding by hand. It fails at
 * construction if any required child view is missing.
 */
internal class AgreementComponentView(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * Built during construction, so the layout is inflated exactly once per instance and every
     * child view exists before the binding is used.
     */
    val binding: AgreementBinding = bindViews()

    private fun bindViews(): AgreementBinding {
        LayoutInflater.from(context).inflate(R.layout.view_agreement, this)

        val cbAgreement = requireChildView<LcwCheckBox>(R.id.cbAgreement)
        // Looked up only so that a layout without clAgreement fails fast. The view itself is not
        // kept in the binding.
        requireChildView<LcwConstraintLayout>(R.id.clAgreement)
        val clPreInformation = requireChildView<LcwConstraintLayout>(R.id.clPreInformation)
        val clSalesContract = requireChildView<LcwConstraintLayout>(R.id.clSalesContract)
        val contactGroup = requireChildView<Group>(R.id.contactGroup)
        val tvAgreementAndFormsTitle = requireChildView<LcwTextView>(R.id.tvAgreementAndFormsTitle)
        val tvCheckboxAgreement = requireChildView<LcwTextView>(R.id.tvCheckboxAgreement)
        val tvLighting = requireChildView<LcwTextView>(R.id.tvLighting)
        val wvPreInformationFrom = requireChildView<WebView>(R.id.wvPreInformationFrom)
        val wvSalesContract = requireChildView<WebView>(R.id.wvSalesContract)

        // Arguments are positional and must follow the AgreementBinding constructor's parameter
        // order. Two views of the same type swapped here would compile but bind to the wrong
        // widgets.
        return AgreementBinding(
            this,
            cbAgreement,
            clPreInformation,
            clSalesContract,
            contactGroup,
            tvAgreementAndFormsTitle,
            tvCheckboxAgreement,
            tvLighting,
            wvPreInformationFrom,
            wvSalesContract
        )
    }

    // Looks up a view among the children by id and fails like a generated view binding when it is missing.
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Shows the agreement row: the information text (its tap asks for the information), the
     * agreement box (ticked as the model says; a tap reports through the shared check box
     * listener), the pre-information and sales contract rows (their taps open the texts) and,
     * while the contract preview is on, both texts in their web views. The labels come from the
     * layout, so [stringResourceManager] is not read here.
     */
    fun bind(uiModel: AgreementUiModel, stringResourceManager: LocalizedStrings, callback: AgreementCallback) = with(binding) {
        (linkText as LcwTextView).run {
            text = uiModel.illuminatingText.fromHtml()
            setDebouncedClickListener(600L) { callback.onInfoButtonClick() }
        }
        (checkImage as LcwCheckBox).run {
            setOnCheckedChangeListener(null)
            isChecked = uiModel.isAgreementChecked
            setOnCheckedChangeListener(CheckedChangeHandler(callback, 1))
        }
        root.setDebouncedClickListener(600L) { callback.onAgreementInfoClick(uiModel.agreementInfo) }
        (contentLayout as LcwConstraintLayout).setDebouncedClickListener(600L) {
            callback.onOrderSummaryInfoClick(uiModel.orderSummaryInfo)
        }
        val isPreviewEnabled = uiModel.isCheckoutContractPreviewEnabled || uiModel.isCheckoutContractPrewiewEnabled
        group.isVisible = isPreviewEnabled
        if (isPreviewEnabled) {
            (termsWebView as WebView).loadDataWithBaseURL(null, uiModel.agreementInfo, "text/html", "UTF-8", null)
            (privacyWebView as WebView).loadDataWithBaseURL(null, uiModel.orderSummaryInfo, "text/html", "UTF-8", null)
        }
    }
}
