package app.checkout.returns

import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.spinner.LcwSpinnerView

/** The return option screen's header: its title and what the back (left) button does. */
fun HeaderComponentView.updateHeader(title: String, leftClickListener: () -> Unit) =
    setHeaderContent(title, leftClickListener)

/** The refund method spinner's choice, as the return option screen takes it: the new item's index. */
fun LcwSpinnerView.setOnItemSelectedListener(listener: (Int) -> Unit) =
    setOnItemSelectedListener { _, _, newIndex, _ -> listener(newIndex) }
