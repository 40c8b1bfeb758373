/*
 * Lists delivery options as radio-style rows and keeps at most one of them selected. Each bind
 * builds a fresh mode-0 DeliveryInfoAdapter for the row's delivery info; taps inside it and taps
 * on the row itself both go through onItemSelected. onItemSelected updates selectedPosition,
 * rebinds the old and new rows so their checked state follows it, and reports the choice both to
 * callback and to onSelected. When the list holds exactly one option, that option is selected
 * automatically once after binding, guarded by autoSelectDone.
 */
package app.checkout.delivery3

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.di3.ComparatorDispatcher
import app.diff2.DiffCallback
import app.locale.LocalizedStrings
import app.text.spans.SpanUtils
import app.util8.fromHtml
import app.view.binding.SizeComponentBinding
import app.view.lookup.ViewLookup
import callback.ValueCallback
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwDivider
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener

/**
 * The DiffCallback uses the ComparatorDispatcher pair built with 6 and 7; callback receives the
 * name and type, while onSelected receives the whole model.
 */
class DeliveryTypeAdapter(
    val callback: ValueCallback,
    val stringResources: LocalizedStrings,
    val onSelected: (DeliveryTypeUiModel) -> Unit
) : ListAdapter<DeliveryTypeUiModel, DeliveryTypeViewHolder>(
    DiffCallback(ComparatorDispatcher(6), ComparatorDispatcher(7))
) {
    /**
     * Adapter position of the checked row; -1 means nothing has been selected yet.
     */
    var selectedPosition = -1
    /**
     * Set once the single-option auto selection has run, so later rebinds of that row do not
     * select it again.
     */
    var autoSelectDone = false

    override fun onBindViewHolder(holder: DeliveryTypeViewHolder, position: Int) {
        with(holder) {
            val item = getItem(position)
            val itemDeliveryInfo = item.deliveryInfo
            val deliveryFeeStr = item.deliveryFeeStr
            val deliveryName = item.deliveryName
            with(binding) {
                // An empty description hides the estimated-delivery line; the text is still set
                // from its HTML form.
                tvEstimatedDelivery.isVisible = item.deliveryDescription.isNotEmpty()
                SpanUtils.setText(tvEstimatedDelivery, item.deliveryDescription.fromHtml())
                SpanUtils.setText(tvDeliveryName, deliveryName)
                // The radio button reads as the formatted delivery name followed by the double-tap
                // hint.
                rbDelivery.contentDescription = stringResources.formatString(
                    R.string.accessibilityDynamicButton,
                    deliveryName
                ) + stringResources.getString(R.string.accessibilityDoubleTapToActivate)
                // A new nested adapter is created on every bind; tapping inside it selects this
                // row at its current binding position.
                val deliveryInfoAdapter = DeliveryInfoAdapter(0) {
                    onItemSelected(item, bindingAdapterPosition)
                }
                rvDeliveryInfo.adapter = deliveryInfoAdapter
                deliveryInfoAdapter.submitList(itemDeliveryInfo)
                SpanUtils.setText(textViewCargoCost, deliveryFeeStr.fromHtml())
                textViewCargoCost.contentDescription =
                    stringResources.formatString(R.string.accessibilityShipmentPriceInfo, deliveryFeeStr)

                // The checked state is derived from selectedPosition on every bind, which is why
                // onItemSelected only has to notify the affected rows.
                val isSelectedAdapterPosition = bindingAdapterPosition == selectedPosition
                clDeliveryOption.isSelected = isSelectedAdapterPosition
                rbDelivery.isChecked = isSelectedAdapterPosition
                // Only the first row starts expanded, with its arrow turned 180 degrees; every
                // other row starts collapsed, with its arrow at 0.
                if (adapterPosition == 0) {
                    ivArrow.rotation = 180f
                    rvDeliveryInfo.isVisible = true
                    dvdDelivery.isVisible = true
                } else {
                    ivArrow.rotation = 0f
                    rvDeliveryInfo.isVisible = false
                    dvdDelivery.isVisible = false
                }

                // The arrow flips each of four views from its current visibility and does not
                // change its own rotation.
                ivArrow.setDebouncedClickListener(600L) {
                    rvDeliveryInfo.isVisible = !rvDeliveryInfo.isVisible
                    tvEstimatedDelivery.isVisible = !tvEstimatedDelivery.isVisible
                    rbDelivery.isVisible = !rbDelivery.isVisible
                    dvdDelivery.isVisible = !dvdDelivery.isVisible
                }

                clDeliveryOption.setDebouncedClickListener(600L) {
                    onItemSelected(item, bindingAdapterPosition)
                }

                // A single delivery option is selected automatically once
                if(currentList.size == 1 && !autoSelectDone) {
                    // Posting defers the selection until after the current bind, so
                    // notifyItemChanged is not called while RecyclerView is still binding rows.
                    root.post {
                        autoSelectDone = true
                        onItemSelected(item, bindingAdapterPosition)
                    }
                }


            }
        }
    }

    /**
     * Rebinds rows rather than changing views directly, so the checked state always comes out of
     * onBindViewHolder.
     */
    private fun onItemSelected(item: DeliveryTypeUiModel, position: Int) {

        val deliveryName = item.deliveryName
        val deliveryType = item.deliveryType
        val callback = callback
        val onSelected = onSelected


        // Tapping the row that is already selected keeps the selection, rebinds that row and
        // reports it again, calling onSelected first and then callback.
        if (position == selectedPosition) {
            notifyItemChanged(selectedPosition)
            onSelected.invoke(item)
            callback.onDeliveryTypeSelected(deliveryName, deliveryType)
            return
        }

        // E.g. with row 2 selected and row 0 tapped, selectedPosition becomes 0 and rows 2 and 0
        // rebind, so row 2 unchecks and row 0 checks; then callback runs before onSelected.
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(selectedPosition)
        callback.onDeliveryTypeSelected(deliveryName, deliveryType)
        onSelected.invoke(item)

    }

    /**
     * The viewType parameter is not used; every row uses the delivery options layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryTypeViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_delivery_options, parent, false)
        val layout = view as LcwConstraintLayout
        // missingId follows each lookup so the exception names the first missing child;
        // clDeliveryOptionTop is only checked for presence and is not passed to the binding.
        var missingId = R.id.clDeliveryOptionTop
        if ((ViewLookup.findChildViewById(R.id.clDeliveryOptionTop, view) as LcwConstraintLayout?) != null) {
            missingId = R.id.dvdDelivery
            val dvdDelivery = ViewLookup.findChildViewById(R.id.dvdDelivery, view) as LcwDivider?
            if (dvdDelivery != null) {
                missingId = R.id.ivArrow
                val ivArrow = ViewLookup.findChildViewById(R.id.ivArrow, view) as LcwImageView?
                if (ivArrow != null) {
                    missingId = R.id.rbDelivery
                    val rbDelivery = ViewLookup.findChildViewById(R.id.rbDelivery, view) as LcwRadioButton?
                    if (rbDelivery != null) {
                        missingId = R.id.rvDeliveryInfo
                        val rvDeliveryInfo = ViewLookup.findChildViewById(R.id.rvDeliveryInfo, view) as LcwRecyclerView?
                        if (rvDeliveryInfo != null) {
                            missingId = R.id.textViewCargoCost
                            val textViewCargoCost = ViewLookup.findChildViewById(R.id.textViewCargoCost, view) as LcwTextView?
                            if (textViewCargoCost != null) {
                                missingId = R.id.tvDeliveryName
                                val tvDeliveryName = ViewLookup.findChildViewById(R.id.tvDeliveryName, view) as LcwTextView?
                                if (tvDeliveryName != null) {
                                    missingId = R.id.tvEstimatedDelivery
                                    val tvEstimatedDelivery = ViewLookup.findChildViewById(R.id.tvEstimatedDelivery, view) as LcwTextView?
                                    if (tvEstimatedDelivery != null) {
                                        // The root layout fills the first two slots, followed by
                                        // the seven found views in lookup order and the constant
                                        // 1.
                                        val binding = SizeComponentBinding(
                                            layout, layout, dvdDelivery, ivArrow, rbDelivery, rvDeliveryInfo,
                                            textViewCargoCost, tvDeliveryName, tvEstimatedDelivery, 1
                                        )
                                        return DeliveryTypeViewHolder(this,binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
