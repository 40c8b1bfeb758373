package payment.warning

import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import app.view.binding.ComponentBinding
import com.lcw.feature.checkout.presentation.checkout.component.paymenttypewarning.PaymentTypeWarningComponentView

/**
 * The binding root must be a PaymentTypeWarningComponentView, or construction throws
 * ClassCastException.
 */
class PaymentTypeWarningViewHolder(
    val binding: ComponentBinding,
    val stringResourceManager: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root as PaymentTypeWarningComponentView)
