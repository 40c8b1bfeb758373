package app.sizeselector.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.SizeComponentBinding

/** A row of the height list ([HeightAdapter]) on the size row's item binding. */
internal class HeightViewHolder(val adapter: HeightAdapter, val binding: SizeComponentBinding) :
    RecyclerView.ViewHolder(binding.root)
