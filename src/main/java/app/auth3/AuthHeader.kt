package app.auth3

import com.lcw.feature.view.header.HeaderComponentView

/** The header's title with its end icon running [rightClickListener]. */
fun HeaderComponentView.updateHeader(title: String, rightClickListener: () -> Unit) =
    setHeaderContent(title, onEndIconClickListener = rightClickListener)
