package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwMediumButtonPrimary
import com.lcw.widget.LcwMediumButtonSecondary
import com.lcw.widget.LcwTextView

/** View binding of layout/dialog_insider_data_sharing.xml, as app.ixvitec.DataSharingBindFunction builds it. */
class DialogInsiderDataSharingBinding(
    private val rootView: ConstraintLayout,
    @JvmField val confirmButton: LcwMediumButtonPrimary,
    @JvmField val denyButton: LcwMediumButtonSecondary,
    @JvmField val tvInfo: LcwTextView,
    @JvmField val tvSubTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
