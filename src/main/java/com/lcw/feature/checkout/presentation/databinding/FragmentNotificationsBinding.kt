package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import checkout.notifications.NotificationsBinder
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_notifications.xml (NotificationsBinder builds it): the search bar,
 * the header, the not-found message and the list.
 */
class FragmentNotificationsBinding(
    private val rootView: LcwConstraintLayout,
    val etNotificationSearch: SearchBarComponentView,
    val headerComponentView: HeaderComponentView,
    val notFoundLayout: LcwConstraintLayout,
    val notFoundText: LcwTextView,
    val rvNotificationList: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    // The same views under the names NotificationsFragment reads them by.
    val search: SearchBarComponentView get() = etNotificationSearch
    val header: HeaderComponentView get() = headerComponentView
    val emptyView: LcwConstraintLayout get() = notFoundLayout
    val notFound: LcwTextView get() = notFoundText
    val recycler: LcwRecyclerView get() = rvNotificationList

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentNotificationsBinding = NotificationsBinder().invoke(view)
    }
}
