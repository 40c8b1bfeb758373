/*
 * Lists the shipping companies a return can be sent with, each row showing the company logo and a
 * checked state. Tapping a row reports the company's id, name and logo URL to
 * ShippingCompanyListener. Which row is checked comes only from selectedPosition.
 */
package app.checkout.adapter3

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import app.checkout.returns.listener.ShippingCompanyListener
import app.diff2.DiffCallback
import app.image6.loadImage
import app.view.binding.BottomSheetBinding
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyListUiModel
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener

class ReturnShippingCompanyAdapter(
    val callback: ShippingCompanyListener
) : ListAdapter<ReturnShippingCompanyListUiModel, OptionViewHolder>(
    // Items by equality, contents by the company's id.
    DiffCallback<ReturnShippingCompanyListUiModel>(
        { old, new -> old == new },
        { old, new -> old.shippingCompanyId == new.shippingCompanyId }
    )
) {
    // -1 matches no position, so no row is checked. Nothing here changes it; the check moves only
    // when it is set from outside and the rows are bound again.
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = BottomSheetBinding
            .inflate(
                LayoutInflaterUtils.f(parent, R.layout.item_return_option_cargo, parent, false)
            )
        return OptionViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val itemData = getItem(position)
        with(holder) {
            (binding.sheetContainer as ImageView).loadImage(itemData.imageURL)
            (binding.stickyContainer as CompoundButton).isChecked = position == selectedPosition
            binding.bottomSheet.isSelected = position == selectedPosition
            binding.bottomSheet.setDebouncedClickListener {
                // Reports the row's company: its id, name and logo.
                callback.onShippingCompanySelected(itemData.shippingCompanyId, itemData.shippingCompanyName, itemData.imageURL)
            }
        }
    }
}
