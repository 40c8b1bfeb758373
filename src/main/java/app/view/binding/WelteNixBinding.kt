package app.view.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_cargo_tracking.xml (app.weltenix.WelteNixBindingFactory builds
 * it, in this order): the cargo tracking screen's back, logo, copy button, event list, message,
 * support row and texts.
 */
class WelteNixBinding(
    private val rootView: ConstraintLayout,
    val ivBack: LcwImageView,
    val ivCargoLogo: LcwImageView,
    val ivWelteNixNumberCopy: LcwImageView,
    val rvWelteNix: LcwRecyclerView,
    val slideDown: SliderDownMessageView,
    val supportLayout: ConstraintLayout,
    val tvCargoListSupportText: LcwTextView,
    val tvWelteNixLink: LcwTextView,
    val tvWelteNixNumber: LcwTextView,
    val tvWelteNixNumberTitle: LcwTextView,
    val tvWelteNixTitle: LcwTextView,
    val tvWhatsappSupportText: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
