package com.lcw.feature.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/dialog_fragment_contact_permission.xml, as ContactPermissionBinder builds it. */
class DialogFragmentContactPermissionBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val btnClose: LcwButtonPrimary,
    @JvmField val ivClose: LcwImageView,
    @JvmField val tvContactPermissionInfo: LcwTextView,
    @JvmField val tvContactPermissionTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
