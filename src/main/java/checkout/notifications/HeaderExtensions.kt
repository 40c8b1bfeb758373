package checkout.notifications

import com.lcw.feature.view.header.HeaderComponentView

/** Shows the screen's title with a back button that runs [navigationCallback]. */
internal fun HeaderComponentView.renderNavigationHeader(title: String, navigationCallback: () -> Unit) =
    setHeaderContent(headerTitle = title, onBackClickListener = navigationCallback)
