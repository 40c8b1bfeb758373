package product.filter

import app.util6.BaseEvent

/** The filter list's clear-all tap, as the list relay sends it. */
object OnClearAll : BaseEvent()

/** The filter screen was shown again (its onStart), as the fragment sends it. */
object LogUtil : BaseEvent()
