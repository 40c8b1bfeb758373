package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwRecyclerView

/** View binding of layout/fragment_order_confirmation.xml: the list of the confirmed order's parts and the slide-down message. */
class FragmentOrderConfirmationBinding(
    private val rootView: View,
    @JvmField val recyclerView: LcwRecyclerView,
    @JvmField val messageView: LcwSlideDownMessageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentOrderConfirmationBinding(
            view,
            view.findViewById(R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)),
            view.findViewById(R.id.messageView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageView)),
        )
    }
}
