package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CommunicationInfoItemBinding

/** A button of a home video's button row (ButtonListAdapter), with the list it belongs to. */
class ComponentHolder(
    val parent: ButtonListAdapter,
    val binding: CommunicationInfoItemBinding,
) : RecyclerView.ViewHolder(binding.rootView)
