package com.lcw.feature.checkout.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView

/** View binding of layout/item_thank_you_note.xml: one selectable thank-you note. */
class ItemThankYouNoteBinding(
    private val rootView: View,
    @JvmField val selectableInfoLayout: LayoutSelectableInfoBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemThankYouNoteBinding =
            bind(inflater.inflate(R.layout.item_thank_you_note, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View) = ItemThankYouNoteBinding(
            rootView,
            LayoutSelectableInfoBinding.bind(rootView.requiredView(R.id.selectableInfoLayout)),
        )
    }
}
