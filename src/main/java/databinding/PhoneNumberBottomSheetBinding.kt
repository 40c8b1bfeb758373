package databinding

import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/phone_number_bottom_sheet.xml, as PhoneNumberBindingInflater builds it. */
class PhoneNumberBottomSheetBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val titleTextView: LcwTextView,
    @JvmField val tvCancel: LcwTextView,
    @JvmField val tvFirstPhoneNumber: LcwTextView,
    @JvmField val tvSecondPhoneNumber: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
