package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.presentation.databinding.ItemTextBinding

/**
 * A header row of the search screen's list (type 2001): one text, which the adapter sets from the
 * item's title.
 */
class ProductBoxHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)
