/*
 * Shows the refund plan as sections, each with a header and a nested list of refund methods whose
 * events all go to one PaymentOptionListener. Sections match as items and as contents only when
 * fully equal, so any change in a section rebinds it.
 */
package app.checkout.adapter3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.checkout.returns.listener.PaymentOptionListener
import app.diff2.DiffCallback
import app.view.binding.RecyclerSectionBinding
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanListUiModel
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import textunit.LayoutInflaterUtils

class RefundPlanListAdapter(
    private val refundCallback: PaymentOptionListener,
    val strings: Map<String, String>
) : ListAdapter<RefundPlanListUiModel, ShipmentPanelViewHolder>(
    DiffCallback(
        { old: RefundPlanListUiModel, new: RefundPlanListUiModel -> old == new },
        { old: RefundPlanListUiModel, new: RefundPlanListUiModel -> old == new },
    )
) {

    /** The form the return option screen builds it in: its listener, with no section strings. */
    constructor(refundCallback: PaymentOptionListener) : this(refundCallback, emptyMap())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentPanelViewHolder {
        // The inflated root is cast to LcwConstraintLayout, so the layout's root must be one or
        // this throws ClassCastException.
        val view = LayoutInflaterUtils.f(parent, R.layout.item_refund_method, parent, false) as LcwConstraintLayout
        // The binding is assembled by hand from views found by id; findViewById returns null for
        // an id not in the layout.
        val binding = RecyclerSectionBinding(view, view.findViewById(R.id.rvRefundMethodItems), view.findViewById(R.id.tvRefundMethodSection), 0)
        return ShipmentPanelViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ShipmentPanelViewHolder, position: Int) {
        val itemData = getItem(position)
        with(holder.binding) {
            headerText.text = itemData.sectionTitle
            // Every bind builds a fresh nested adapter of the section's refund methods, sharing the
            // same callback, then submits that section's items.
            val itemAdapter = RefundMethodAdapter(refundCallback)
            itemList.adapter = itemAdapter
            // Because the nested adapter is new, submitList diffs against an empty list and
            // inserts every item.
            itemAdapter.submitList(itemData.items)
        }

    }

}
