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

/** View binding of layout/fragment_location_permission.xml. */
class FragmentLocationPermissionBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val ivClose: LcwImageView,
    @JvmField val tvDescription: LcwTextView,
    @JvmField val btnCancel: LcwButtonSecondary,
    @JvmField val btnSettings: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentLocationPermissionBinding = FragmentLocationPermissionBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.ivClose),
            rootView.requiredView(R.id.tvDescription),
            rootView.requiredView(R.id.btnCancel),
            rootView.requiredView(R.id.btnSettings),
        )
    }
}
