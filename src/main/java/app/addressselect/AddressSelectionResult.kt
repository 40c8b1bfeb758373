package app.addressselect

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.presentation.databinding.ItemTextBinding

/** A row of LocationSearchAdapter: its binding, and the adapter that reports the row's tap. */
internal class AddressSelectionResult(
    val adapter: LocationSearchAdapter,
    val binding: ItemTextBinding
) : RecyclerView.ViewHolder(binding.root)
