package app.view.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_my_gift_card.xml, with the views its view-state renderer sets and
 * the list of cards that MyGiftCardFragment fills.
 */
class FragmentMyGiftCardBinding(
    private val rootView: ConstraintLayout,
    @JvmField val titleText: LcwTextView,
    @JvmField val descriptionText: LcwTextView,
    @JvmField val actionButton: LcwButtonPrimary,
    @JvmField val infoText: LcwTextView,
    @JvmField val giftCardRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMyGiftCardBinding = FragmentMyGiftCardBinding(
            view as ConstraintLayout,
            view.requiredView(R.id.titleText),
            view.requiredView(R.id.descriptionText),
            view.requiredView(R.id.actionButton),
            view.requiredView(R.id.infoText),
            view.requiredView(R.id.giftCardRecyclerView),
        )
    }
}
