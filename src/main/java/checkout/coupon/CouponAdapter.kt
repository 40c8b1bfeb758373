/*
 * Shows a list of coupons as RecyclerView rows. Each coupon's applicable, applied and auto-apply
 * flags decide which of the apply, remove, info and applied views are shown. onCreateViewHolder
 * inflates item_coupons and looks up eight child views, failing with the first missing view's
 * resource name. onBindViewHolder fills the texts from the strings map and the item, then picks
 * one visibility and click setup. Taps either pass the coupon code out through the two
 * CouponCodeListener properties or open an info dialog for system-created coupons.
 */
package checkout.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import app.checkout2.CouponCodeListener
import app.util8.fromHtml
import app.view.binding.SizeComponentBinding
import views.ViewLookup as ViewBindingUtils
import com.lcw.feature.checkout.domain.model.basket.CouponUIModel
import com.lcw.widget.LcwImageView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener
import app.diff2.DiffCallback

/**
 * [strings] - R.string id'leri ile eşlenmiş metinler
 *  */
class CouponAdapter(
    val strings: HashMap<Int, String>,
    val lifecycleOwner: LifecycleOwner,
) : ListAdapter<CouponUIModel, CouponViewHolder>(
    DiffCallback<CouponUIModel>(
    { oldItem, newItem -> oldItem.couponCode == newItem.couponCode },
    { oldItem, newItem -> oldItem == newItem }
)) {
    // Called with the coupon's code when the apply button of a manual, not yet applied coupon is
    // tapped; while it is null the tap does nothing.
    var appliedCouponStyle: CouponCodeListener? = null
    // Called with the coupon's code when the remove button of an applied manual coupon is tapped;
    // while it is null the tap does nothing.
    var removedCouponStyle: CouponCodeListener? = null
    // Rows are the same coupon by couponCode; an updated coupon with the same code (applied or
    // removed since) has changed contents and is rebound by the diff.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_coupons, parent, false)
        // id of the view that is checked next, used in the error message if it is missing
        var missingId = R.id.btnApply
        // Each lookup runs only if the one before it found its view, so missingId always names the
        // first absent view in this nesting order.
        val btnApply = ViewBindingUtils.findChildViewById(R.id.btnApply, view) as TextView?
        if (btnApply != null) {
            missingId = R.id.btnInfo
            val btnInfo = ViewBindingUtils.findChildViewById(R.id.btnInfo, view) as LcwImageView?
            if (btnInfo != null) {
                missingId = R.id.btnRemove
                val btnRemove = ViewBindingUtils.findChildViewById(R.id.btnRemove, view) as TextView?
                if (btnRemove != null) {
                    missingId = R.id.tvCouponApplyInfo
                    val tvCouponApplyInfo =
                        ViewBindingUtils.findChildViewById(R.id.tvCouponApplyInfo, view) as TextView?
                    if (tvCouponApplyInfo != null) {
                        missingId = R.id.tvCouponsDate
                        val tvCouponsDate = ViewBindingUtils.findChildViewById(R.id.tvCouponsDate, view) as TextView?
                        if (tvCouponsDate != null) {
                            missingId = R.id.tvCouponsDateTitle
                            val tvCouponsDateTitle =
                                ViewBindingUtils.findChildViewById(R.id.tvCouponsDateTitle, view) as TextView?
                            if (tvCouponsDateTitle != null) {
                                missingId = R.id.tvCouponsDesc
                                val tvCouponsDesc =
                                    ViewBindingUtils.findChildViewById(R.id.tvCouponsDesc, view) as TextView?
                                if (tvCouponsDesc != null) {
                                    missingId = R.id.tvCouponsTitle
                                    val tvCouponsTitle =
                                        ViewBindingUtils.findChildViewById(R.id.tvCouponsTitle, view) as TextView?
                                    if (tvCouponsTitle != null) {
                                        // All eight views were found here; the root is cast to
                                        // ConstraintLayout, so a layout with another root type
                                        // throws ClassCastException rather than the exception
                                        // below.
                                        return CouponViewHolder(
                                            this,
                                            SizeComponentBinding(
                                                view as ConstraintLayout,
                                                btnApply,
                                                btnInfo,
                                                btnRemove,
                                                tvCouponApplyInfo,
                                                tvCouponsDate,
                                                tvCouponsDateTitle,
                                                tvCouponsDesc,
                                                tvCouponsTitle,
                                                0
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message, for example the name of tvCouponsDate when that is the first view
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // Binds by position in the current list: texts first, then one of several visibility and click
    // setups chosen from isApplicable, isAutoApply and isApplied.
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            (tvProductLength as TextView).text = item.title
            (space as TextView).text = item.offerText.fromHtml()
            (productSizeTextCardView as TextView).text = item.endDate
            (productSizeText as TextView).text = strings[R.string.endDate]
            val isApplied = item.isApplied
            val isAutoApply = item.isAutoApply
            // These casts throw ClassCastException if a binding field holds a view of another
            // type.
            val btnApply = rootLayout as TextView
            val btnInfo = ivNoStockAlarm
            val btnRemove = cvSize as TextView
            val tvApplied = ivSizeBasedCampaign as TextView

            // Initial Config.
            btnApply.text = strings[R.string.apply]
            // Labels come from the strings map keyed by R.string ids; a missing key gives null,
            // which a TextView shows as empty text.
            btnRemove.text = strings[R.string.remove]
            tvApplied.text = strings[R.string.applied]

            // Neither flag set goes to the grey branch. Auto-apply but not applicable shows only
            // the info button. Applicable coupons are split further by isAutoApply and isApplied
            // below.
            if (item.isApplicable|| isAutoApply) {
                if (!item.isApplicable && isAutoApply){
                    // INVISIBLE keeps the apply button's space in the layout, unlike the views set
                    // to GONE.
                    btnApply.visibility = View.INVISIBLE
                    btnInfo.visibility = View.VISIBLE
                    btnRemove.visibility = View.GONE
                    tvApplied.visibility = View.GONE
                    // Debounced at 600 ms; the dialog is built for SYSTEM_CREATED coupons and
                    // shown on the holder's fragment manager.
                    btnInfo.setDebouncedClickListener(600L, onClick = {
                        val dialog = CouponInfoDialogFragment
                            .bundle(
                                couponApplyType = CouponsApplyType.SYSTEM_CREATED
                            )
                        dialog.show(holder.getFragmentManager(), dialog.tag)
                    })
                }
                else {
                    // A manual coupon that is not yet applied reports its code through
                    // appliedCouponStyle.
                    if (!isAutoApply && !isApplied) {
                        // Set on every bind in this case, so it replaces a listener left from an
                        // earlier coupon in a recycled row; it reports the couponCode captured at
                        // bind time.
                        btnApply.setDebouncedClickListener(
                            600L,
                            onClick = {
                                appliedCouponStyle?.invoke(item.couponCode)
                            })
                        btnRemove.visibility = View.GONE
                        btnApply.visibility = View.VISIBLE
                        btnInfo.visibility = View.GONE
                    } else if (!isAutoApply && isApplied) {
                        // Applied manual coupon: the remove button and the applied label take the
                        // apply button's place.
                        btnApply.visibility = View.INVISIBLE
                        btnInfo.visibility = View.GONE
                        btnRemove.visibility = View.VISIBLE
                        tvApplied.visibility = View.VISIBLE
                        btnRemove.setDebouncedClickListener(
                            600L,
                            onClick = {
                                removedCouponStyle?.invoke(item.couponCode)
                            }
                        )
                    } else if (isAutoApply && isApplied) {
                        // Applied auto-apply coupon: no remove button is offered, only the info
                        // button and the applied label.
                        btnApply.visibility = View.INVISIBLE
                        btnInfo.visibility = View.VISIBLE
                        btnRemove.visibility = View.GONE
                        tvApplied.visibility = View.VISIBLE
                        btnInfo.setDebouncedClickListener(600L, onClick = {
                            val dialog = CouponInfoDialogFragment
                                .bundle(
                                    couponApplyType = CouponsApplyType.SYSTEM_CREATED
                                )
                            dialog.show(holder.getFragmentManager(), dialog.tag)
                        })
                    }
                }
            } else {
                // A coupon that is neither applicable nor auto-applied shows a grey apply button.
                // Its click listener is cleared, so a recycled row does not apply an earlier coupon.
                btnApply.setOnClickListener(null)
                // A grey background and lcwNewGray text mark the button as unavailable.
                btnApply.setBackgroundResource(R.drawable.bg_new_grey)
                btnApply.setTextColor(
                    (rootView.context.getColor(R.color.lcwNewGray))
                )
                btnRemove.visibility = View.GONE
                btnApply.visibility = View.VISIBLE
                btnInfo.visibility = View.GONE
            }
        }
    }

}
