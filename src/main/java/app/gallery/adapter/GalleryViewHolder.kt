package app.gallery.adapter

import androidx.recyclerview.widget.RecyclerView
import viewbinding.ImageItemBinding

/** A page of the combine screen's gallery (GalleryAdapter): one product image. */
class GalleryViewHolder(val adapter: GalleryAdapter, val binding: ImageItemBinding) :
    RecyclerView.ViewHolder(binding.root)
