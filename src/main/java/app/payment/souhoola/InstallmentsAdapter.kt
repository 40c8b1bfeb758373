/*
 * Backs a grid of selectable plan rows from a list of untyped items, where type picks how each
 * item is read: 0 reads each item as InstallmentsPlan, and any other value reads it as Tenure.
 * Clicking a row stores its position, hands the item to onPlanSelected and redraws every row, so
 * only that row shows the checked radio and selected background.
 */
package app.payment.souhoola

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.ui.binding.InstallmentPlanItemBinding
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.data.model.response.souhoola3.InstallmentsPlan

internal class InstallmentsAdapter(
    private val items: List<Any>,
    private val context: Context,
    private val onPlanSelected: (Any) -> Unit,
    private val type: Int
) : BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * -1 matches no position, so no row is checked until the first click.
     */
    private var selectedPosition = -1
    /**
     * Shared across calls and overwritten by each getView; the click listeners capture position,
     * not this field.
     */
    private lateinit var binding: InstallmentPlanItemBinding

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return -1L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Items must match type: a Tenure under type 0, or an InstallmentsPlan under any other
        // type, fails its cast with ClassCastException when the row is drawn or clicked.
        when (type) {
            0 -> {
                // Reuses the binding kept in a recycled view's tag when the tag is one; otherwise
                // a fresh row is inflated.
                binding = if (convertView == null) {
                    InstallmentPlanItemBinding.inflate(inflater, parent, false)
                } else {
                    (convertView.tag as? InstallmentPlanItemBinding)
                        ?: InstallmentPlanItemBinding.inflate(inflater, parent, false)
                }

                binding.root.setOnClickListener {
                    selectedPosition = position
                    onPlanSelected(items[position] as InstallmentsPlan)
                    // Redrawing all rows is what unchecks the previously selected one.
                    notifyDataSetChanged()
                }

                if (selectedPosition == position) {
                    binding.selectRadio.isChecked = true
                    binding.itemLayout.background =
                        context.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_selected)
                } else {
                    binding.selectRadio.isChecked = false
                    binding.itemLayout.background =
                        context.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_normal)
                }

                // For a plan, periodText shows installment and costText shows tenure.
                binding.periodText.text = (items[position] as InstallmentsPlan).installment.toString()
                binding.costText.text = (items[position] as InstallmentsPlan).tenure.toString()

                return binding.root
            }

            else -> {
                binding = if (convertView == null) {
                    InstallmentPlanItemBinding.inflate(inflater, parent, false)
                } else {
                    (convertView.tag as? InstallmentPlanItemBinding)
                        ?: InstallmentPlanItemBinding.inflate(inflater, parent, false)
                }

                binding.root.setOnClickListener {
                    selectedPosition = position
                    // Same click handling as type 0, but the item is cast to Tenure.
                    onPlanSelected(items[position] as Tenure)
                    notifyDataSetChanged()
                }

                if (selectedPosition == position) {
                    binding.selectRadio.isChecked = true
                    binding.itemLayout.background =
                        context.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_selected)
                } else {
                    binding.selectRadio.isChecked = false
                    binding.itemLayout.background =
                        context.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_normal)
                }

                // For a tenure, periodText shows emi and costText shows tenorMonth, each as its
                // toString text.
                binding.periodText.text = (items[position] as Tenure).emi.toString()
                binding.costText.text = (items[position] as Tenure).tenorMonth.toString()

                return binding.root
            }
        }
    }

}
