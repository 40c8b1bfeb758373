package app.options

import app.addressselect.RadioButtonItem

/** Told which option of the radio-button list was chosen (CheckoutItemAdapter's default kind). */
typealias OptionSelectionListener = (RadioButtonItem) -> Unit
