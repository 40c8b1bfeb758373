package app.sizeselector.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.SizeComponentBinding

/** A row of the size list ([SizeAdapter]) on its item binding. */
internal class SizeViewHolder(val adapter: SizeAdapter, val binding: SizeComponentBinding) :
    RecyclerView.ViewHolder(binding.root)
