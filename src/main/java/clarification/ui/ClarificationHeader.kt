package clarification.ui

import androidx.core.view.isVisible
import com.lcw.feature.view.header.HeaderComponentView

/** The sheet's header: its title and back button, shown or hidden. */
fun HeaderComponentView.updateHeader(title: String, onBackClick: () -> Unit, isVisible: Boolean) {
    setHeaderContent(title, onBackClick)
    this.isVisible = isVisible
}
