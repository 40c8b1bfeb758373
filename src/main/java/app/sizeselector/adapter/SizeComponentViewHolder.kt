package app.sizeselector.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import ui.callback.ActionListener
import listeners.ClickListener

import app.locale.LocalizedStrings

import com.lcw.feature.view.size.SizeComponentView

import viewbinding.ComponentBinding

/**
 * binding.root must be a SizeComponentView or the cast throws; every listener may be null.
 */
class SizeComponentViewHolder(
    val binding: ComponentBinding,
    val stringResourceManager: LocalizedStrings,
    val onQuickLookClick: ClickListener?,
    val onAddToCartClick: ClickListener?,
    val onPrimaryAction: ActionListener?,
    val onSecondaryAction: ActionListener?,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root as SizeComponentView)
