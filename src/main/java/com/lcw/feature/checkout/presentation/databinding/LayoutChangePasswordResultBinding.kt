package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/layout_change_password_result.xml: the panel the change-password screen
 * shows in place of its form once the change succeeded or failed, with its message.
 */
class LayoutChangePasswordResultBinding(
    val container: LcwConstraintLayout,
    val messageText: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = container

    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutChangePasswordResultBinding(
            view as LcwConstraintLayout,
            view.findViewById(R.id.messageText) ?: throw NullPointerException("Missing required view with ID: messageText"),
        )
    }
}
