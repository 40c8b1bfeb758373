package app.ui.widgets

import androidx.compose.ui.text.input.OffsetMapping
import gk.GroupedOffsetMapping

/** Cursor positions of a card number shown in blocks of four digits. */
class CardNumberOffsetMapping(text: String) : OffsetMapping by GroupedOffsetMapping(text, 4, false)
