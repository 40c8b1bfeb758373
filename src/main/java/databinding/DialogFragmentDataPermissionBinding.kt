package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/dialog_fragment_data_permission.xml. */
class DialogFragmentDataPermissionBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val imageView: LcwImageView,
    @JvmField val titleView: LcwTextView,
    @JvmField val buttonView: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): DialogFragmentDataPermissionBinding = DialogFragmentDataPermissionBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.imageView),
            rootView.requiredView(R.id.titleView),
            rootView.requiredView(R.id.buttonView),
        )
    }
}
