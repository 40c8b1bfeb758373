package app.precheckout.yearpicker

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.precheckout.presentation.databinding.ItemYearPickerDialogBinding

/** One year row of YearPickerAdapter. */
class YearViewHolder(
    val adapter: YearPickerAdapter,
    val binding: ItemYearPickerDialogBinding,
) : RecyclerView.ViewHolder(binding.root)
