package app.spinner

import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.databinding.ItemSpinnerChoiceMultipleBinding

/** A row of [SpinnerChoiceAdapter], with the adapter that its tap reports to. */
class SpinnerChoiceViewHolder(
    val adapter: SpinnerChoiceAdapter,
    val binding: ItemSpinnerChoiceMultipleBinding,
) : RecyclerView.ViewHolder(binding.root)
