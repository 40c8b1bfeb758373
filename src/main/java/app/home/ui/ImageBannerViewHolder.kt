/*
 * Holds a RecyclerView row built on the root of an ImageItemBinding, keeping that binding and a
 * click listener.
 */
package app.home.ui

import androidx.compose.foundation.lazy.layout.u_2
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ImageItemBinding

class ImageBannerViewHolder(
    val binding: ImageItemBinding,
    val clickListener: u_2
) : RecyclerView.ViewHolder(binding.rootImageView)
