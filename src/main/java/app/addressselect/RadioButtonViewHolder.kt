package app.addressselect

import androidx.recyclerview.widget.RecyclerView
import com.lcw.widget.LcwRadioButton

/** A row of the radio-button list (CheckoutItemAdapter's default kind): the button is the whole row. */
class RadioButtonViewHolder(val button: LcwRadioButton) : RecyclerView.ViewHolder(button)
