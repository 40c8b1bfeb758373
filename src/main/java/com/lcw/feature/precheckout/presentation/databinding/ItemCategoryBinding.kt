package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/item_category.xml: one category's image, title, subtitle and arrow. */
class ItemCategoryBinding(
    val categoryItemLayout: LcwConstraintLayout,
    val categoryImage: LcwImageView,
    val categoryTitle: LcwTextView,
    val categorySubtitle: LcwTextView,
    val categoryTitleIcon: LcwImageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = categoryItemLayout

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCategoryBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.categoryImage),
            view.requiredView(R.id.categoryTitle),
            view.requiredView(R.id.categorySubtitle),
            view.requiredView(R.id.categoryTitleIcon),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_category, parent, attachToParent))
    }
}
