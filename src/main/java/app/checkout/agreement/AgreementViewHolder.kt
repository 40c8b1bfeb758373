/*
 * Holds a checkout list row backed by an AgreementComponentView, carrying its binding, agreement
 * callback and localized strings.
 */
package app.checkout.agreement

import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.presentation.checkout.component.agreement.AgreementComponentView
import app.view.binding.ReturnComponentBinding

/**
 * Construction throws if binding.root is not an AgreementComponentView.
 */
class AgreementViewHolder(
    val binding: ReturnComponentBinding,
    val agreementCallBack: AgreementCallback,
    val stringResourceManager: LocalizedStrings,
) : RecyclerView.ViewHolder(binding.root as AgreementComponentView) {
    // The name CheckoutAdapter reads it by.
    val stringResources: LocalizedStrings get() = stringResourceManager
}
