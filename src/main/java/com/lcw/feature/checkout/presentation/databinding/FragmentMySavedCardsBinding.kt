package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_my_saved_cards.xml, as SavedCardsFragment reads it. */
class FragmentMySavedCardsBinding(
    private val rootView: View,
    @JvmField val recyclerView: LcwRecyclerView,
    @JvmField val addCardButton: LcwButtonSecondary,
    @JvmField val continueButton: LcwButtonPrimary,
    @JvmField val tvNoSavedCards: LcwTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMySavedCardsBinding(
            view,
            view.requiredView(R.id.recyclerView),
            view.requiredView(R.id.addCardButton),
            view.requiredView(R.id.continueButton),
            view.requiredView(R.id.tvNoSavedCards),
        )
    }
}
