package app.precheckout.yearpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.callbacks.DispatchLambda
import app.diff2.DiffCallback
import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel
import com.lcw.feature.precheckout.presentation.databinding.ItemYearPickerDialogBinding

class YearPickerAdapter(
    val clickListener: DispatchLambda,
) : ListAdapter<YearSelectionUiModel, YearViewHolder>(DiffCallback<YearSelectionUiModel>({ it.year }, { it.year })) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder = YearViewHolder(
        this,
        ItemYearPickerDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val currentItem = getItem(position)
        val binding = holder.binding
        val adapter = holder.adapter
        binding.textViewYear.text = currentItem.year

        // The listener is replaced on every bind, so a click always reports the item currently
        // shown in that row (the listener sends it to the view model as OnYearSelected).
        binding.root.setOnClickListener {
            adapter.clickListener.invoke(currentItem)
        }
    }
}
