package app.language2

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.SwitchableTextBinding

/** A language row: its binding (check, name, native name) and the adapter that tracks the picked row. */
class LanguageViewHolder(
    val adapter: LanguageAdapter,
    val binding: SwitchableTextBinding,
) : RecyclerView.ViewHolder(binding.root)
