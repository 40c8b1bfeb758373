package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.infomessage

import android.view.View
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * View binding of layout/view_complete_info_message.xml, the completed return's info message: its
 * title and the list of its messages, under the names CompleteReturnAdapter reads them by.
 */
class InfoMessageReturnBinding(
    val root: View,
    val titleText: LcwTextView,
    val messagesRecyclerView: LcwRecyclerView,
) {
    companion object {
        fun bind(view: View): InfoMessageReturnBinding = InfoMessageReturnBinding(
            view,
            view.findViewById(R.id.tvInfoMessageTitle)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvInfoMessageTitle)),
            view.findViewById(R.id.rvInfoMessages)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvInfoMessages)),
        )
    }
}
