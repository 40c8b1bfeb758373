package app.view.binding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView

/** View binding of layout/fragment_pelsa_bex.xml, PelsaBexFragment's screen. */
class FragmentPelsaBexBinding(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val tvHeaderTitle: TextView,
    @JvmField val infoButton: ImageView,
    @JvmField val closeButton: ImageView,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val tvShareItem: TextView,
    @JvmField val secondRecycler: RecyclerView,
    @JvmField val tvSelectAddress: TextView,
    @JvmField val addressButton: TextView,
    @JvmField val rvAddressList: RecyclerView,
    @JvmField val btnAddNewAddress: Button,
    @JvmField val btnAddNewAddressLarge: Button,
    @JvmField val tvAddressError: TextView,
    @JvmField val tvThankYouNote: TextView,
    @JvmField val cbThankYouNote: CheckBox,
    @JvmField val rvThankYouNoteList: RecyclerView,
    @JvmField val btnGoToShare: Button,
) : ViewBinding {
    /** The same views under the names the fragment, its save action and the check box listener read. */
    @JvmField val firstRecycler: RecyclerView = rvAddressList

    @JvmField val thirdRecycler: RecyclerView = rvThankYouNoteList

    @JvmField val newAddressButton: Button = btnAddNewAddress

    @JvmField val checkBox: CheckBox = cbThankYouNote

    @JvmField val checkbox: CheckBox = cbThankYouNote

    @JvmField val confirmButton: Button = btnGoToShare

    /** The must-choose-an-address message, shown when saving without an address. */
    @JvmField val layout: TextView = tvAddressError

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentPelsaBexBinding = FragmentPelsaBexBinding(
            rootView as LinearLayout,
            rootView.requiredView(R.id.backButton),
            rootView.requiredView(R.id.tvHeaderTitle),
            rootView.requiredView(R.id.infoButton),
            rootView.requiredView(R.id.closeButton),
            rootView.requiredView(R.id.scrollView),
            rootView.requiredView(R.id.tvShareItem),
            rootView.requiredView(R.id.secondRecycler),
            rootView.requiredView(R.id.tvSelectAddress),
            rootView.requiredView(R.id.addressButton),
            rootView.requiredView(R.id.rvAddressList),
            rootView.requiredView(R.id.btnAddNewAddress),
            rootView.requiredView(R.id.btnAddNewAddressLarge),
            rootView.requiredView(R.id.tvAddressError),
            rootView.requiredView(R.id.tvThankYouNote),
            rootView.requiredView(R.id.cbThankYouNote),
            rootView.requiredView(R.id.rvThankYouNoteList),
            rootView.requiredView(R.id.btnGoToShare),
        )
    }
}
