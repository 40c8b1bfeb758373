package app.binding2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_camera_permission.xml, as CameraPermissionBinder builds it. */
class CameraPermissionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnCancel: LcwButtonSecondary,
    @JvmField val btnSettings: LcwButtonPrimary,
    @JvmField val ivClose: LcwImageView,
    @JvmField val tvDescription: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
