/*
 * RecyclerView holder for the payment type warning row. Its item view is the binding's root, cast
 * to PaymentTypeWarningComponentView, and it keeps the localized strings.
 */
package payment.warning

import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.checkout.component.paymenttypewarning.PaymentTypeWarningComponentView

class PaymentTypeWarningViewHolder(
    val binding: ReturnComponentBinding,
    val stringResourceManager: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root as PaymentTypeWarningComponentView)
