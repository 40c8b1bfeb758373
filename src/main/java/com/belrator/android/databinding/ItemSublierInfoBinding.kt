package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/item_sublier_info.xml: one supplier of a product (its title, name and
 * bullet, the address and e-mail that the toggle shows or hides).
 */
class ItemSublierInfoBinding(
    private val rootView: LcwConstraintLayout,
    val tvTitle: LcwTextView,
    val tvBulletPoint: LcwTextView,
    val tvSupplierName: LcwTextView,
    val tvAddress: LcwTextView,
    val tvEmail: LcwTextView,
    val tvToggle: LcwTextView,
    val groupDetails: Group,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSublierInfoBinding {
            val root = inflater.inflate(R.layout.item_sublier_info, parent, false) as LcwConstraintLayout
            if (attachToParent) parent?.addView(root)
            return ItemSublierInfoBinding(
                root,
                root.findViewById<android.view.View>(R.id.tvTitle) as LcwTextView,
                root.findViewById<android.view.View>(R.id.tvBulletPoint) as LcwTextView,
                root.findViewById<android.view.View>(R.id.tvSupplierName) as LcwTextView,
                root.findViewById<android.view.View>(R.id.tvAddress) as LcwTextView,
                root.findViewById<android.view.View>(R.id.tvEmail) as LcwTextView,
                root.findViewById<android.view.View>(R.id.tvToggle) as LcwTextView,
                root.findViewById<android.view.View>(R.id.groupDetails) as Group,
            )
        }
    }
}
