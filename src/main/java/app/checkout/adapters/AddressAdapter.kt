/*
 * Renders a single-choice list of checkout delivery addresses, each row with a radio icon, a
 * title, an estimated delivery window and a description line. The selected index lives only in
 * selectedPosition. onBindViewHolder reads it to draw the checked or unchecked look. The row's
 * click handler updates it, reports the address id to the listener and rebinds the old and new
 * rows.
 */
package app.checkout.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.ListAdapter
import pelsabex.PelsaBexCallback
import com.lcw.feature.checkout.databinding.ItemBfmAddressBinding
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.belrator.android.R
import app.diff2.DiffCallback
import localization.StringResources
import ui.util.setDebouncedClickListener

/**
 * Rows count as the same item when their ids match, and as unchanged only when the whole models
 * are equal. A changed field on an existing id therefore rebinds that row in place.
 */
class AddressAdapter(private val listener: PelsaBexCallback,
                     private val stringResources: StringResources
) :
    ListAdapter<AddressUiModel, AddressViewHolder>(DiffCallback(
        {old, new -> old.id == new.id}, {old, new -> old == new}
    )) {

    // Index of the checked row. Its start value of -1 matches no position, so no row is checked
    // until the user taps one.
    var selectedPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):AddressViewHolder{
        return AddressViewHolder(this, ItemBfmAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {

        val addressUiModel :AddressUiModel = getItem(position)
        val checked: Boolean = position == selectedPosition
        val lastName = addressUiModel.lastName
        val firstName = addressUiModel.firstName
        val phoneNumber = addressUiModel.phoneNumber
        val startDate = addressUiModel.estimatedStartDate
        val endDate = addressUiModel.estimatedEndDate
        if (checked) {
            holder.binding.ilBfmAddressSelectableInfo.descriptionView.setImageResource(R.drawable.ic_radio_button_checked)
            holder.binding.clShippingAddress.setBackgroundResource(R.drawable.bg_checkout_select_address_black)
        } else {
            holder.binding.ilBfmAddressSelectableInfo.descriptionView.setImageResource(R.drawable.ic_radio_button_unchecked)
            holder.binding.clShippingAddress.setBackgroundResource(R.drawable.bg_chcekout_select_item)

        }
        // The window title and dates are hidden when either date is null or empty. They become
        // invisible rather than gone, so they keep their space and the row height stays the same.
        // The date text is still set either way.
        holder.binding.ilBfmAddressSelectableInfo.shippingTimeTitleView.isInvisible = startDate.isNullOrEmpty() || endDate.isNullOrEmpty()
        holder.binding.ilBfmAddressSelectableInfo.shippingTimeTitleView.text = stringResources.get(R.string.estimatedDeliveryDate)
        holder.binding.ilBfmAddressSelectableInfo.dateAreaView.let{
            it.isInvisible = startDate.isNullOrEmpty() || endDate.isNullOrEmpty()
            it.text = "$startDate - $endDate"
        }
        holder.binding.ilBfmAddressSelectableInfo.titleView.let{
            it.text = addressUiModel.addressDefinition
            it.ellipsize = TextUtils.TruncateAt.END
            it.maxLines = 1
        }
        holder.binding.ilBfmAddressSelectableInfo.selectIconView.let {
            // Other delivery methods show the address description, while the two store-pickup
            // methods show the recipient instead. For example, a store-pickup row shows "Ada Lee -
            // 555" with a phone number, or "Ada Lee" without one.
            it.text = if (addressUiModel.deliveryMethod != "STORE_PICKUP" && addressUiModel.deliveryMethod != "STORE_PICKUP_CLICK_COLLECT") {
                addressUiModel.addressDescription
            }else if(phoneNumber.isNotEmpty()){
                firstName + " " + lastName +" - "+ phoneNumber
            }
            else{
                "$firstName $lastName"
            }
            it.ellipsize = TextUtils.TruncateAt.END
            it.maxLines = 2
        }

        holder.binding.clShippingAddress.setDebouncedClickListener(600L) {
            val previousSelectedPosition = selectedPosition
            // The position is read at click time, not taken from bind, so it stays correct if rows
            // have moved since. For example, moving from row 0 to row 2 rebinds both rows, drawing
            // row 0 unchecked and row 2 checked.
            selectedPosition = holder.getAbsoluteAdapterPosition()
            listener(addressUiModel.id)
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }




}
