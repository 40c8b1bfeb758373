/*
 * Holder for the menu's single-button row, pairing its text binding with the handler its click
 * reports to.
 */
package app.catalog.menu

import androidx.recyclerview.widget.RecyclerView
import app.precheckout.navigation.CategoryClickHandler
import app.view.binding.CommunicationInfoItemBinding

class ButtonViewHolder(
    val binding: CommunicationInfoItemBinding,
    val onSubItemClick: CategoryClickHandler
) : RecyclerView.ViewHolder(binding.root)
