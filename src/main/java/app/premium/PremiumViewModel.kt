package app.premium

import ui.header.HeaderViewModel

/** The Premium card screen's header: the amount to pay. */
class PremiumViewModel : HeaderViewModel() {

    /** The amount as the header shows it. */
    val title: String get() = formatPrice

    /** The line under the title; nothing sets it yet, so the header shows none. */
    @JvmField
    var subtitle: String? = null
}
