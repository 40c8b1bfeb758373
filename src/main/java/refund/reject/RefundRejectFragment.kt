package refund.reject

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet of a return's rejected items, which it reads from its arguments under "items". */
class RefundRejectFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(items: List<*>) = RefundRejectFragment().apply {
            arguments = bundleOf("items" to ArrayList(items))
        }
    }
}
