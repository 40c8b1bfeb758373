/*
 * Holds a RecyclerView row built on a ConstraintTextBinding root, keeping that binding and a click
 * listener.
 */
package app.home.ui

import androidx.compose.foundation.lazy.layout.u_2
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ConstraintTextBinding

class BannerViewHolder(
    val binding: ConstraintTextBinding,
    val clickListener: u_2
) : RecyclerView.ViewHolder(binding.root)
