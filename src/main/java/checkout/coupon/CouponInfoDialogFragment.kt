package checkout.coupon

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belrator.android.R

/** Tells the customer about a coupon that the system applies on its own. */
class CouponInfoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.autoAppliedToCouponInfo)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        /** The dialog for a coupon applied as [couponApplyType]. */
        fun bundle(couponApplyType: CouponsApplyType) = CouponInfoDialogFragment().apply {
            arguments = bundleOf("COUPON_APPLY_TYPE" to couponApplyType)
        }
    }
}
