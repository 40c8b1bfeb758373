package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_notifications_dialog.xml. */
class FragmentNotificationsDialogBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val imageViewClose: LcwImageView,
    @JvmField val openNotificationTitleText: LcwTextView,
    @JvmField val openNotificationButton: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentNotificationsDialogBinding = FragmentNotificationsDialogBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.imageViewClose),
            rootView.requiredView(R.id.openNotificationTitleText),
            rootView.requiredView(R.id.openNotificationButton),
        )
    }
}
