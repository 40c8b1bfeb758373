package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CommentPhotoItemBinding

/** One comment photo of PhotoAdapter. */
class PhotoViewHolder(val binding: CommentPhotoItemBinding) : RecyclerView.ViewHolder(binding.root)
