package app.view.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/dialog_fragment_logout.xml. */
class DialogFragmentLogoutBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val ivClose: LcwImageView,
    @JvmField val tvLogoutMessage: LcwTextView,
    @JvmField val btnCancel: LcwButtonSecondary,
    @JvmField val btnLogout: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): DialogFragmentLogoutBinding = DialogFragmentLogoutBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.ivClose),
            rootView.requiredView(R.id.tvLogoutMessage),
            rootView.requiredView(R.id.btnCancel),
            rootView.requiredView(R.id.btnLogout),
        )
    }
}
