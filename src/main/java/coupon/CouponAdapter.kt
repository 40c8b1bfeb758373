/*
 * Shows coupons in a RecyclerView list; the ListAdapter compares items with two lambdas, one
 * matching on campaignName and one on full equality. onCreateViewHolder inflates the item binding
 * and wraps it in a CouponViewHolder that keeps this adapter. onBindViewHolder reads the strings
 * and the click handler back through that reference. Binding styles each row by status, fills its
 * texts and routes the two clickable views to the StageListener.
 */
package coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.coroutine.tasks.StageListener
import databinding.ItemDiscountBinding
import app.diff2.DiffCallback
import app.locale.LocalizedStrings
import app.text.spans.SpanUtils.setTextColorRes

import com.lcw.feature.checkout.domain.model.discounts.CouponUiModel
import com.belrator.android.R

import ui.util.setDebouncedClickListener

/**
 * RecyclerView adapter for displaying a list of coupon items.
 */
class CouponAdapter(
    private val stringResourceManager: LocalizedStrings,
    private val actionHandler: StageListener,
) : ListAdapter<CouponUiModel, RecyclerView.ViewHolder>(
    DiffCallback(
        { oldItem, newItem -> oldItem.campaignName == newItem.campaignName },
        { oldItem, newItem -> oldItem == newItem }
    )
) {
    /***
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDiscountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Passing the adapter lets onBindViewHolder reach stringResourceManager and actionHandler
        // from the holder alone.
        return CouponViewHolder(this, binding)
    }

    /***
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only CouponViewHolder is ever created above, so the cast holds; any other holder type
        // would throw ClassCastException.
        val viewHolder = holder as CouponViewHolder
        // Strings and actions come from the adapter that created the holder.
        val adapter = viewHolder.adapter
        val strings = adapter.stringResourceManager

        viewHolder.binding.run {
            // Only status 1 counts as active; any other value, such as 7, takes the inactive
            // branch.
            val isCouponActive = item.status == 1
            val showPlusButton: Boolean = item.deepLinkURL.isNotEmpty()

            tvViewProducts.isClickable = isCouponActive
            cvCouponCode.isClickable = isCouponActive
            // A disabled card ignores taps, so an inactive coupon's code card stays inert even
            // after the click listener below is attached.
            cvCouponCode.isEnabled = isCouponActive

            // An empty deepLinkURL hides the view-products text entirely, since GONE also frees
            // its space.
            tvViewProducts.visibility = if (showPlusButton) View.VISIBLE else View.GONE

            // Rows are recycled, so both branches set colors, images and background on the same
            // views; a view styled in only one branch would keep the look of whichever coupon used
            // the row before.
            if (isCouponActive) {
                fun setCouponActiveStyle() {
                    fun setTextViewColors() {
                        tvCouponStatus.apply { setTextColorRes(R.color.lcw_3c8826) }
                        tvCouponTitle.apply { setTextColorRes(R.color.lcwNewBlue) }
                        tvCouponDescription.apply { setTextColorRes(R.color.lcwNewBlack) }
                        tvCouponExpirationDate.apply { setTextColorRes(R.color.lcwNewBlack) }
                        tvCouponExpirationDateValue.apply { setTextColorRes(R.color.lcwNewBlack) }
                        tvViewProducts.apply { setTextColorRes(R.color.lcwNewBlue) }
                        tvCouponCode.apply { setTextColorRes(R.color.lcwNewBlack) }
                    }

                    fun setImageViewResources() {
                        discountIcon.setImageResource(R.drawable.ic_new_discount_item)
                        ivCouponCodeCopy.setImageResource(R.drawable.ic_new_copy)
                    }

                    fun setLayoutResources() {
                        constraintLayoutMergedDiscount.setBackgroundResource(R.drawable.bg_merged_discount_item)
                    }

                    setTextViewColors()
                    setImageViewResources()
                    setLayoutResources()
                }

                setCouponActiveStyle()
            } else {
                fun setCouponNotActiveStyle() {
                    fun setTextViewColors() {
                        tvCouponTitle.apply { setTextColorRes(R.color.lcwNewGray) }
                        tvCouponDescription.apply { setTextColorRes(R.color.lcwNewGray) }
                        tvCouponExpirationDate.apply { setTextColorRes(R.color.lcwNewGray) }
                        tvCouponExpirationDateValue.apply { setTextColorRes(R.color.lcwNewGray) }
                        tvViewProducts.apply { setTextColorRes(R.color.lcwNewGray) }
                        tvCouponCode.apply { setTextColorRes(R.color.lcwNewGray) }
                    }

                    fun setImageViewResources() {
                        discountIcon.setImageResource(R.drawable.ic_new_discount_item_not_active)
                        ivCouponCodeCopy.setImageResource(R.drawable.ic_copy_passive)
                    }

                    fun setLayoutResources() {
                        constraintLayoutMergedDiscount.setBackgroundResource(R.drawable.bg_merged_discount_item_not_active)
                    }

                    fun setCouponStatusColor() {
                        // Status 7 gets the red status text; every other inactive status, for
                        // example 0 or 2, gets orange.
                        if (item.status == 7) tvCouponStatus.setTextColorRes(R.color.lcwNewRed)
                        else tvCouponStatus.setTextColorRes(R.color.lcwOrange)
                    }

                    setTextViewColors()
                    setImageViewResources()
                    setLayoutResources()
                    setCouponStatusColor()
                }

                setCouponNotActiveStyle()
            }

            tvCouponTitle.text = item.title
            tvCouponDescription.text = item.description
            tvCouponCode.text = item.couponCode
            tvCouponStatus.text = item.statusText
            tvViewProducts.text = item.viewProductsText
            // The label is the couponExpirationDate string passed through the wordWithColon
            // format.
            tvCouponExpirationDate.text = strings.formatString(
                R.string.wordWithColon,
                strings.getString(R.string.couponExpirationDate)
            )
            // Date and time come from the item and are combined by the spaceBetweenTwoWord format.
            tvCouponExpirationDateValue.text = strings.formatString(
                R.string.spaceBetweenTwoWord,
                item.expirationDate,
                item.expirationTime
            )

            // Each bind attaches new listeners that capture this item, replacing those of the
            // coupon previously shown in the row, with a 600 ms debounce interval.
            cvCouponCode.setDebouncedClickListener(600L) { adapter.actionHandler.onCouponCodeClick(item) }
            tvViewProducts.setDebouncedClickListener(600L) { adapter.actionHandler.onViewProductsClick(item) }
            // Set again after the listener is attached, so an inactive coupon's view-products text
            // stays non-clickable even if attaching a listener marks the view clickable.
            tvViewProducts.isClickable = isCouponActive
        }
    }
}
