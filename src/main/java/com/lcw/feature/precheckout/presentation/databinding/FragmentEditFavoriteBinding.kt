package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import editfavorite.EditFavoriteBinder

/**
 * View binding of layout/fragment_edit_favorite.xml (editfavorite.EditFavoriteBinder builds it),
 * with the names editfavorite.EditFavoriteFragment reads the same views by.
 */
class FragmentEditFavoriteBinding(
    private val root: LcwConstraintLayout,
    val btnAddToCollection: LcwButtonSecondary,
    val btnDelete: LcwButtonPrimary,
    val cbAllSelect: LcwCheckBox,
    val ivCloseIcon: LcwImageView,
    val rvProductList: RecyclerView,
    val tvDeselectAll: LcwTextView,
    val tvProductCount: LcwTextView,
    val tvTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = root

    val favoritesRecyclerView: RecyclerView get() = rvProductList
    val selectAllCheckBox: LcwCheckBox get() = cbAllSelect
    val deleteSelectedButton: LcwButtonPrimary get() = btnDelete
    val addToCollectionButton: LcwButtonSecondary get() = btnAddToCollection
    val cancelSelectionButton: LcwTextView get() = tvDeselectAll
    val backButton: LcwImageView get() = ivCloseIcon

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentEditFavoriteBinding = EditFavoriteBinder(view)
    }
}
