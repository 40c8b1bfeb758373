/*
 * Holds a RecyclerView row built on a DualLayoutBinding root, keeping that binding and a click
 * listener.
 */
package app.home.ui

import androidx.compose.foundation.lazy.layout.u_2
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DualLayoutBinding

class CategoryViewHolder(
    val binding: DualLayoutBinding,
    val clickListener: u_2
) : RecyclerView.ViewHolder(binding.root)
