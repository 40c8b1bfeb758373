package com.lcw.feature.precheckout.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/bottom_sheet_edit_collection.xml, as EditCollectionBindingFunction builds
 * it, with its views also under the names EditCollectionBottomSheet and its result handler read.
 */
class BottomSheetEditCollectionBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val ivClose: LcwImageView,
    @JvmField val tvAddNewProduct: LcwTextView,
    @JvmField val tvDeleteCollection: LcwTextView,
    @JvmField val tvMoveProductAnotherCollection: LcwTextView,
    @JvmField val tvRenameCollection: LcwTextView,
    @JvmField val tvShareCollection: LcwTextView,
    @JvmField val tvTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
